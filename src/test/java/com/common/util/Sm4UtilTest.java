/*
 * Checks that Sm4Util's CBC output has the form "Base64 IV:Base64 ciphertext", that it
 * round-trips, and that a separate BouncyCastle SM4/CBC/PKCS5Padding cipher decrypts it. The
 * second test shows that input without the IV part is rejected.
 */
package com.common.util;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HexFormat;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.*;

class Sm4UtilTest {

    /**
     * Thirty-two hex digits, which parseHex turns into a 16-byte key.
     */
    private static final String KEY = "0123456789abcdeffedcba9876543210";
    /**
     * Mixes ASCII and CJK text, so the multi-byte UTF-8 encoding must survive the round trip.
     */
    private static final String PLAIN = "Hello 国密 SM4 加解密";

    @Test
    void cbcRoundTripIsRealSm4CbcWithIvPrefix() throws Exception {
        String out = Sm4Util.encryptCbc(PLAIN, KEY);
        String[] parts = out.split(":");
        assertEquals(2, parts.length);
        byte[] iv = Base64.getDecoder().decode(parts[0]);
        assertEquals(16, iv.length);
        // Two encryptions of the same text only differ if the IV changes, since CBC with equal
        // key, IV and input gives equal output.
        assertNotEquals(out, Sm4Util.encryptCbc(PLAIN, KEY)); // fresh IV each call
        assertEquals(PLAIN, Sm4Util.decryptCbc(out, KEY));

        // independent check with a plain JCE cipher (Sm4Util registered BouncyCastle)
        Cipher c = Cipher.getInstance("SM4/CBC/PKCS5Padding", "BC");
        c.init(Cipher.DECRYPT_MODE, new SecretKeySpec(HexFormat.of().parseHex(KEY), "SM4"),
                new IvParameterSpec(iv));
        assertEquals(PLAIN, new String(c.doFinal(Base64.getDecoder().decode(parts[1])), StandardCharsets.UTF_8));
    }

    @Test
    void decryptRejectsCiphertextWithoutIv() {
        // Keeps only the part after the colon, dropping the IV.
        String cipherOnly = Sm4Util.encryptCbc(PLAIN, KEY).split(":")[1];
        IllegalArgumentException e = assertThrows(IllegalArgumentException.class,
                () -> Sm4Util.decryptCbc(cipherOnly, KEY));
        assertEquals("无效的密文格式，应为 'IV:密文'", e.getMessage());
    }
}
