/*
 * Encrypts and decrypts strings and files with AES in CBC mode with PKCS5 padding. Strings go
 * through encrypt or decrypt, which take a caller-given IV string and carry ciphertext as Base64
 * text. Files go through encryptFile or decryptFile, which stream 2 KB chunks through a cipher
 * from initFileAESCipher whose IV is a new byte array of the block size. Every path derives its
 * key through getSecretKey, and every public method catches all exceptions, prints the trace and
 * returns null on failure.
 */
package com.soldevel.sdk.common;

import android.util.Base64;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.CipherOutputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AESEncrypt {

    private static final String KEY_ALGORITHM = "AES";

    /**
     * Character that toMakeKey appends to short passwords.
     */
    private static final String DEFAULT_VALUE = "0";

    /**
     * Target key length in characters; the key bytes are UTF-8, so this gives a 16-byte key only
     * when every character is single-byte.
     */
    public static final int SECRET_KEY_LENGTH = 16;

    private static final Charset CHARSET_UTF8 = StandardCharsets.UTF_8;
    private static final String CIPHER_ALGORITHM = "AES/CBC/PKCS5Padding";


    /**
     * Uses the same Base64.DEFAULT flag as base64Encode, so text produced by encrypt decodes back
     * to the same ciphertext bytes.
     */
    private static byte[] base64Decode(String s) throws UnsupportedEncodingException {

        byte[] b = s.getBytes("utf-8");
        return Base64.decode(b, Base64.DEFAULT);
    }

    private static String base64Encode(byte[] bytes) {
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * 解密
     *
     * @param content
     *            待解密内容
     * @param password
     *            解密密钥
     * @return 解密后的字符串
     */
    public static String decrypt(String content, String password, String offset) {

        try {

            // base64解码
            byte[] decodeContent = base64Decode(content);
            // 获取密钥
            SecretKeySpec key = getSecretKey(password);
            // 获取密文解密模式：必须和加密时的一致
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            // AES/CBC needs exactly 16 IV bytes, taken here in the platform default charset. A
            // 16-character ASCII offset works, while any other length, or a null offset, makes the
            // method return null.
            IvParameterSpec ivParameterSpec = new IvParameterSpec(offset.getBytes());
            cipher.init(Cipher.DECRYPT_MODE, key, ivParameterSpec);
            // doFinal also strips the PKCS5 padding; a wrong key or IV usually surfaces here as a
            // padding exception, which is caught and gives null.
            byte[] clearBytes = cipher.doFinal(decodeContent);

            return new String(clearBytes, CHARSET_UTF8);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * 解密文件
     *
     * @param file
     *            待解密文件
     * @param folder
     *            解密后存放的文件夹
     * @param fileName
     *            解密后文件名
     * @param password
     *            解密密钥
     * @return 解密后的文件
     */
    public static File decryptFile(File file, String folder, String fileName, String password) {

        try {
            // 文件处理
            File decryptFile = new File(folder, fileName);
            // Uses the file cipher, not the offset-based one, so only output of encryptFile made
            // with the same password decrypts correctly here.
            Cipher cipher = initFileAESCipher(password, Cipher.DECRYPT_MODE);

            try (FileInputStream fileInputStream = new FileInputStream(file);
                 CipherOutputStream cipherOutputStream = new CipherOutputStream(new FileOutputStream(decryptFile), cipher)) {
                byte[] buffer = new byte[1024 * 2];
                int r;
                // read returns -1 at end of file; each chunk is decrypted as it arrives, and
                // trailing bytes stay inside the cipher until close.
                while ((r = fileInputStream.read(buffer)) >= 0) {
                    cipherOutputStream.write(buffer, 0, r);
                    cipherOutputStream.flush();
                }
                // Closing at the end of this block runs the cipher's final step, before the file is
                // returned. Without it the last block is never written.
                return decryptFile;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 加密
     *
     * @param content
     *            待加密内容
     * @param password
     *            加密密钥
     * @return 加密后的base64字符串
     */
    public static String encrypt(String content, String password, String offset) {

        try {

            // 获取密钥
            SecretKeySpec key = getSecretKey(password);
            // 获取密文加密模式：必须和解密保持一致
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            // The same offset must later be given to decrypt, since both methods build the IV the
            // same way.
            IvParameterSpec ivParameterSpec = new IvParameterSpec(offset.getBytes());
            cipher.init(Cipher.ENCRYPT_MODE, key, ivParameterSpec);
            // 获取加密内容的字节数组(这里要设置为utf-8 不然 内容中如果有中文和英文混合中文就会解密为乱码)
            byte[] byteEncode = content.getBytes(CHARSET_UTF8);
            // 根据密文，生成加密内容的字节数组
            byte[] encryptByte = cipher.doFinal(byteEncode);
            // base64加密
            return base64Encode(encryptByte);

        } catch (Exception e) {
            e.printStackTrace();

        }

        return null;
    }

    /**
     * 加密文件
     *
     * @param file
     *            待加密文件
     * @param folder
     *            加密后的文件存放的文件夹
     * @param fileName
     *            加密后的文件名
     * @param password
     *            解密密钥
     * @return 加密后的文件
     */
    public static File encryptFile(File file, String folder, String fileName, String password) {

        try {
            // 文件处理
            File encryptFile = new File(folder, fileName);
            // This IV does not depend on the input, so encryptFile and decryptFile agree on it
            // without storing it in the file.
            Cipher cipher = initFileAESCipher(password, Cipher.ENCRYPT_MODE);

            int bufferSize = 2 * 1024;
            try (FileOutputStream fileOutputStream = new FileOutputStream(encryptFile);
                 CipherInputStream cipherInputStream = new CipherInputStream(new FileInputStream(file), cipher)) {
                byte[] buffer = new byte[bufferSize];
                int r;
                // CipherInputStream reads plaintext, encrypts it, and at end of input yields the
                // final padded block before -1, so the output length is a multiple of 16 bytes.
                while ((r = cipherInputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, r);
                    fileOutputStream.flush();
                }
                return encryptFile;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 获取SecretKeySpec
     *
     * @param password
     *            密钥，不足16位时补齐
     * @return 密钥
     */
    private static SecretKeySpec getSecretKey(String password) {
        // For example, "abc" becomes "abc" followed by thirteen "0" characters; a password of 16
        // or more characters is used unchanged.
        String key = toMakeKey(password, SECRET_KEY_LENGTH, DEFAULT_VALUE);

        // Only UTF-8 byte lengths of 16, 24 or 32 are valid AES keys. Any other length, such as a
        // 20-character ASCII password, passes here but makes cipher.init throw, so the caller
        // returns null.
        return new SecretKeySpec(key.getBytes(CHARSET_UTF8), KEY_ALGORITHM);
    }

    /**
     * 初始化密码
     *
     * @param password
     *            加密密码
     * @param mode
     *            模式{@link #encryptFile(File, String, String, String)}
     *            {@link #decryptFile(File, String, String, String)}
     * @return 密码
     */
    private static Cipher initFileAESCipher(String password, int mode) {
        try {
            // 生成密钥
            SecretKeySpec secretKey = getSecretKey(password);

            // 生成Cipher对象，指定其支持的AES算法
            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);

            // 为Cipher对象指定一个密钥
            IvParameterSpec ivParameterSpec = new IvParameterSpec(new byte[cipher.getBlockSize()]);
            cipher.init(mode, secretKey, ivParameterSpec);

            return cipher;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 补齐key位数为 {@link #SECRET_KEY_LENGTH}
     *
     * @param key
     *            key
     * @param modulus
     *            补齐位数
     * @param addChar
     *            补齐字符
     * @return 补齐后的key
     */
    private static String toMakeKey(String key, int modulus, String addChar) {
        // A null key throws NullPointerException here, which every public caller catches and turns
        // into null.
        int iLen = key.length();
        if (iLen < modulus) {
            StringBuilder builder = new StringBuilder(key);
            for (int i = 0; i < modulus - iLen; i++) {
                builder.append(addChar);
            }
            key = builder.toString();
        }

        return key;
    }

}
