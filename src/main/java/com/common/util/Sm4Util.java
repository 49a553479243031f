/*
 * Wraps Hutool's SM4 support to make hex keys and to encrypt and decrypt strings, either in ECB
 * form with a Base64 result or in CBC form with a random IV carried beside the ciphertext. Each
 * method decodes the hex key itself, so the same hex string from generateKey must be passed to
 * both the encrypting and the decrypting call; main runs a CBC round trip.
 */
package com.common.util;

import cn.hutool.core.util.HexUtil;
import cn.hutool.core.util.RandomUtil;
import cn.hutool.crypto.SmUtil;
import cn.hutool.crypto.symmetric.SM4;
import cn.hutool.crypto.symmetric.SymmetricCrypto;

import java.security.Security;
import java.util.Base64;

import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

public class Sm4Util {

    static {
        // 确保 BouncyCastle 已注册
        if (Security.getProvider("BC") == null) {
            // Registered once when the class loads, so the "SM4/CBC/PKCS5Padding" transformation
            // used below can be found through the JCA.
            Security.addProvider(new BouncyCastleProvider());
        }
    }

    /**
     * 生成随机 SM4 密钥（十六进制字符串格式）
     */
    public static String generateKey() {
        // SmUtil.sm4() builds a cipher with a random key; only its encoded bytes are kept, 16
        // bytes for SM4, so the hex string is 32 characters.
        byte[] key = SmUtil.sm4().getSecretKey().getEncoded();
        return HexUtil.encodeHexStr(key);
    }

    /**
     * SM4/ECB/PKCS5Padding 加密（明文 -> Base64 密文）
     * 注意：ECB 模式不安全，建议用 CBC
     */
    public static String encryptEcb(String plainText, String hexKey) {
        SM4 sm4 = new SM4(HexUtil.decodeHex(hexKey));
        // Returns Base64 text, which decryptEcb takes back with the same hex key.
        return sm4.encryptBase64(plainText);
    }

    /**
     * SM4/ECB/PKCS5Padding 解密（Base64 密文 -> 明文）
     */
    public static String decryptEcb(String cipherText, String hexKey) {
        SM4 sm4 = new SM4(HexUtil.decodeHex(hexKey));
        return sm4.decryptStr(cipherText);
    }

    /**
     * SM4/CBC/PKCS5Padding 加密（自动生成 IV，返回格式：IV(Base64) + ":" + 密文(Base64)）
     */
    public static String encryptCbc(String plainText, String hexKey) {
        // 16 bytes is the SM4 block size that CBC needs for its IV; a fresh IV on each call makes
        // equal plaintexts encrypt to different output.
        byte[] iv = RandomUtil.randomBytes(16); // 生成 16 字节 IV
        IvParameterSpec ivSpec = new IvParameterSpec(iv);

        byte[] keyBytes = HexUtil.decodeHex(hexKey);
        SecretKey secretKey = new SecretKeySpec(keyBytes, "SM4");

        // 使用 SymmetricCrypto 指定 CBC 模式（Bouncy Castle 支持）
        SymmetricCrypto sm4 = new SymmetricCrypto("SM4/CBC/PKCS5Padding", secretKey, ivSpec);
        String encryptedBase64 = sm4.encryptBase64(plainText);

        // 将 IV 也 Base64 编码后拼接
        String ivBase64 = Base64.getEncoder().encodeToString(iv);
        // Base64 never contains ':', so the separator splits the result into exactly two parts in
        // decryptCbc.
        return ivBase64 + ":" + encryptedBase64;
    }

    /**
     * SM4/CBC/PKCS5Padding 解密
     */
    public static String decryptCbc(String cipherTextWithIv, String hexKey) {
        String[] parts = cipherTextWithIv.split(":");
        // Rejects text with no colon, with extra colons, or with nothing after the colon, since
        // split drops trailing empty strings.
        if (parts.length != 2) {
            throw new IllegalArgumentException("无效的密文格式，应为 'IV:密文'");
        }
        byte[] iv = Base64.getDecoder().decode(parts[0]);
        IvParameterSpec ivSpec = new IvParameterSpec(iv);

        byte[] keyBytes = HexUtil.decodeHex(hexKey);
        SecretKey secretKey = new SecretKeySpec(keyBytes, "SM4");

        SymmetricCrypto sm4 = new SymmetricCrypto("SM4/CBC/PKCS5Padding", secretKey, ivSpec);
        return sm4.decryptStr(parts[1]);
    }

    /**
     * 简单测试
     */
    public static void main(String[] args) {
        // 1. 生成密钥（十六进制）
        String hexKey = generateKey();
        System.out.println("生成的密钥（十六进制）: " + hexKey);
        // Prints 16 for a key from generateKey.
        System.out.println("密钥长度: " + HexUtil.decodeHex(hexKey).length + " 字节");

        String plainText = "Hello 国密算法！SM4 加解密测试。123456";
        System.out.println("原始明文: " + plainText);

        // CBC 模式测试
        String encryptedWithIv = encryptCbc(plainText, hexKey);
        System.out.println("加密结果（IV:密文）: " + encryptedWithIv);

        String decryptedText = decryptCbc(encryptedWithIv, hexKey);
        System.out.println("解密后的明文: " + decryptedText);

        boolean success = plainText.equals(decryptedText);
        System.out.println("加解密验证结果: " + (success ? "成功" : " 失败"));
    }
}
