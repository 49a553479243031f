/*
 * Declares an empty public class with no fields or methods.
 */
package com.Obvara.Device;

public class deviceInfo {
}
