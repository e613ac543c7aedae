package org.elbenia.commons.utils;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.PrivateKey;
import java.security.Provider;
import java.security.PublicKey;
import java.security.Security;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.AlgorithmParameterSpec;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.KeySpec;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.SecretKeySpec;

/**
 * RSA/ECB/PKCS1Padding<br>
 * RSA/ECB/OAEPWithSHA-1AndMGF1Padding<br>
 * RSA/ECB/OAEPWithSHA-256AndMGF1Padding<br>
 * AES/CBC/PKCS5Padding (128)<br>
 * AES/CBC/PKCS5Padding (192)<br>
 * AES/CBC/PKCS5Padding (256)<br>
 * AES/CBC/NoPadding (128)<br>
 * AES/CBC/NoPadding (256)<br>
 * AES/ECB/PKCS5Padding (128)<br>
 * AES/ECB/PKCS5Padding (192)<br>
 * AES/ECB/PKCS5Padding (256)<br>
 * DES/CBC/PKCS5Padding<br>
 * DES/ECB/PKCS5Padding<br>
 * DESede/CBC/PKCS5Padding<br>
 * DESede/ECB/PKCS5Padding<br>
 * RC2/CBC/PKCS5Padding (40)<br>
 * RC2/CBC/PKCS5Padding (128)<br>
 * RC2/ECB/PKCS5Padding (40)<br>
 * RC2/ECB/PKCS5Padding (128)<br>
 *
 */
public class CryptoUtil {

    /**
     * No provider, this field is null
     */
    public static final Provider NONPROVIDER = null;

    /**
     * Encrypt or decrypt data with the given cipher algorithm.<br>
     * When provider is null the default provider is used, when spec is null the cipher is
     * initialized with the key only.
     *
     * @param cipherAlg  cipher algorithm
     * @param provider   provider
     * @param opmode     encrypt/decrypt
     * @param key        secret key
     * @param spec       other params of this algorithm
     * @param data       raw data
     * @return bytes
     * @throws NoSuchPaddingException             when didn't find padding algorithm
     * @throws NoSuchAlgorithmException           when didn't find cipher algorithm
     * @throws InvalidKeyException                when invalid key [key == null or length unsupported]
     * @throws InvalidAlgorithmParameterException when other parameters [IV length etc] invalid
     * @throws IllegalBlockSizeException          when block size invalid
     * @throws BadPaddingException                when padding invalid
     */
    public static byte[] cipher(
        String cipherAlg, Provider provider,
        int opmode, Key key, AlgorithmParameterSpec spec,
        byte[] data
    )
        throws NoSuchPaddingException, NoSuchAlgorithmException, InvalidKeyException, InvalidAlgorithmParameterException, IllegalBlockSizeException, BadPaddingException {
        // With a null provider, JCA picks the first installed provider that supports cipherAlg.
        // Each call builds a new Cipher, so calls share no state.
        Cipher cipher = ObjectUtil.isNull(provider) ? Cipher.getInstance(cipherAlg)
            : Cipher.getInstance(cipherAlg, provider);
        // Modes that need an IV, such as CBC, should get it through spec. The Cipher is dropped
        // after doFinal, so any parameters the provider chooses on its own are never returned to
        // the caller.
        if(ObjectUtil.isNull(spec)) {
            cipher.init(opmode, key);
        } else {
            cipher.init(opmode, key, spec);
        }
        // One-shot operation. With NoPadding, data must be a whole number of blocks (a multiple of
        // 16 bytes for AES), or IllegalBlockSizeException is thrown.
        return cipher.doFinal(data);
    }

    /**
     * Provider looked up by name, empty name means no provider
     *
     * @param cipherAlg   cipher algorithm
     * @param providerStr provider
     * @param opmode      encrypt/decrypt
     * @param key         secret key
     * @param spec        other params of this algorithm
     * @param data        raw data
     * @return bytes
     * @throws NoSuchPaddingException             spec
     * @throws NoSuchAlgorithmException           spec
     * @throws InvalidKeyException                spec
     * @throws InvalidAlgorithmParameterException spec
     * @throws IllegalBlockSizeException          spec
     * @throws BadPaddingException                spec
     */
    public static byte[] cipher(
        String cipherAlg, String providerStr,
        int opmode, Key key, AlgorithmParameterSpec spec,
        byte[] data) throws InvalidAlgorithmParameterException, NoSuchPaddingException, IllegalBlockSizeException, NoSuchAlgorithmException, BadPaddingException, InvalidKeyException {
        // An empty name means no provider. Security.getProvider also returns null for a name that
        // is not installed, so an unknown name falls back to the default provider lookup instead
        // of failing.
        Provider provider = StringUtil.isEmpty(providerStr) ? NONPROVIDER : Security.getProvider(providerStr);
        return cipher(cipherAlg, provider, opmode, key, spec, data);
    }

    /**
     * MessageDigest<br>
     * MessageDigest.md5 = MD5<br>
     * MessageDigest.sha1 = SHA-1<br>
     * MessageDigest.sha256 = SHA-256<br>
     * MessageDigest.sha384 = SHA-384<br>
     * MessageDigest.sha512 = SHA-512<br>
     *
     * @param algorithm algorithm
     * @param src       raw data
     * @return bytes
     * @throws NoSuchAlgorithmException throw when not support this algorithm
     */
    public static byte[] md(String algorithm, byte[] src) throws NoSuchAlgorithmException {
        // A fresh MessageDigest per call, so no state is carried over. Output length is fixed by
        // the algorithm, for example 32 bytes for SHA-256, even when src is empty.
        MessageDigest md = MessageDigest.getInstance(algorithm);
        md.update(src);
        return md.digest();
    }

    /**
     * MessageAuthenticationCode
     *
     * @param src    raw data
     * @param secret secret key bytes
     * @param algorithm    algorithm
     * @param secretKeyAlgorithm SecretKeySpec algorithm
     * @return bytes
     * @throws NoSuchAlgorithmException NoSuchAlgorithmException
     * @throws InvalidKeyException      InvalidKeyException
     */
    public static byte[] mac(byte[] src, byte[] secret, String algorithm, String secretKeyAlgorithm) throws NoSuchAlgorithmException, InvalidKeyException {
        Mac mac = Mac.getInstance(algorithm);
        // secretKeyAlgorithm only names the key algorithm attached to the bytes. SecretKeySpec throws
        // IllegalArgumentException for a null or empty secret, which is outside the declared
        // exceptions.
        mac.init(new SecretKeySpec(secret, secretKeyAlgorithm));
        return mac.doFinal(src);
    }

    /**
     * SecretKeyFactory
     *
     * @param algorithm algorithm
     * @param keySpec   KeySpec
     * @return bytes
     * @throws NoSuchAlgorithmException NoSuchAlgorithmException
     * @throws InvalidKeySpecException  InvalidKeySpecException
     */
    public static byte[] secretKeyFactory(String algorithm, KeySpec keySpec) throws NoSuchAlgorithmException, InvalidKeySpecException {
        SecretKeyFactory secretKeyFactory = SecretKeyFactory.getInstance(algorithm);
        // Returns raw key bytes rather than a Key. For example, PBKDF2WithHmacSHA256 with a
        // PBEKeySpec of 256 bits yields 32 bytes.
        return secretKeyFactory.generateSecret(keySpec).getEncoded();
    }

    /**
     * return a KeyPair
     *
     * @param algorithm algorithm
     * @param keySize   key size
     * @return KeyPair
     * @throws NoSuchAlgorithmException NoSuchAlgorithmException
     */
    public static KeyPair keyPairGenerator(String algorithm, int keySize) throws NoSuchAlgorithmException {
        KeyPairGenerator keyPairGenerator = KeyPairGenerator.getInstance(algorithm);
        // keySize is interpreted by the algorithm, for example 2048 bits for RSA. An unsupported
        // size throws the unchecked InvalidParameterException. Randomness comes from the
        // provider's default SecureRandom.
        keyPairGenerator.initialize(keySize);
        return keyPairGenerator.generateKeyPair();
    }

    /**
     * sign data by privateKey
     *
     * @param algorithm  Signature Algorithm: NONEwithRSA/MD5withRSA/SHA1withRSA/SHA256withRSA
     * @param privateKey priv
     * @param srcData    data
     * @return bytes
     * @throws NoSuchAlgorithmException NoSuchAlgorithmException
     * @throws InvalidKeyException      InvalidKeyException
     * @throws SignatureException       SignatureException
     */
    public static byte[] signatureSign(String algorithm, PrivateKey privateKey, byte[] srcData) throws NoSuchAlgorithmException, InvalidKeyException, SignatureException {
        Signature signature = Signature.getInstance(algorithm);
        // initSign must come before update, or update throws SignatureException.
        signature.initSign(privateKey);
        signature.update(srcData);
        return signature.sign();
    }

    /**
     * verify signed data by publicKey
     *
     * @param algorithm Signature Algorithm: NONEwithRSA/MD5withRSA/SHA1withRSA/SHA256withRSA
     * @param publicKey publ
     * @param srcData   data
     * @param signData  signed data
     * @return true when the signature is valid
     * @throws NoSuchAlgorithmException NoSuchAlgorithmException
     * @throws InvalidKeyException      InvalidKeyException
     * @throws SignatureException       SignatureException
     */
    public static boolean signatureVerify(String algorithm, PublicKey publicKey, byte[] srcData, byte[] signData) throws NoSuchAlgorithmException, InvalidKeyException, SignatureException {
        Signature signature = Signature.getInstance(algorithm);
        // initVerify must come before update, or update throws SignatureException.
        signature.initVerify(publicKey);
        signature.update(srcData);
        // A mismatched signature returns false. A malformed signData may instead throw
        // SignatureException.
        return signature.verify(signData);
    }

}
