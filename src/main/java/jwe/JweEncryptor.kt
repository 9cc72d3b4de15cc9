package jwe

import app.queue.KeyExchange
import com.nimbusds.jose.EncryptionMethod
import com.nimbusds.jose.JWEAlgorithm
import com.nimbusds.jose.JWEHeader
import com.nimbusds.jose.JWEObject
import com.nimbusds.jose.KeyLengthException
import com.nimbusds.jose.Payload
import com.nimbusds.jose.jwk.Curve
import com.nimbusds.jose.jwk.ECKey
import com.nimbusds.jwt.JWTClaimsSet
import com.stripe.android.stripe3ds2.exceptions.SDKRuntimeException
import com.stripe.android.stripe3ds2.observability.DefaultErrorReporter
import com.stripe.android.stripe3ds2.observability.ErrorReporter
import com.stripe.android.stripe3ds2.security.StripeDiffieHellmanKeyGenerator
import crypto.RsaKeyEncrypter
import crypto.SecretKeyEncrypter
import rsa.RsaJweEncrypter
import java.security.PublicKey
import java.security.interfaces.ECPrivateKey
import java.security.interfaces.ECPublicKey
import java.security.interfaces.RSAPublicKey
import java.text.ParseException

/**
 * Encrypts plain text as a JWE for an RSA or EC public key. Any other key type fails.
 */
class JweEncryptor(
    exchangeConfig: EcKeyPairGenerator,
    errorReporter: DefaultErrorReporter
) {
    val sdkLogger = RsaJweEncrypter()
    val keyExchange = KeyExchange(
        keyExchangeConfig = exchangeConfig,
        errorReporter = errorReporter
    )
    val errorReporter: ErrorReporter = errorReporter

    /**
     * Generate and return the JWE (JSON Web Encryption) string.
     *
     * @param plainText Plain text to be encrypted as a JWE.
     * @param acsPublicKey [PublicKey] received from the server
     * @param directoryServerId 3DS2 directory server ID
     * @param keyId key ID placed in the header of an RSA-encrypted JWE
     *
     * @throws [SDKRuntimeException] if the algorithm of the public key is not supported.
     *
     * @return JWE (JSON Web Encryption) string
     */
    @Throws(KeyLengthException::class, ParseException::class)
    fun encrypt(
        plainText: String?,
        acsPublicKey: PublicKey,
        directoryServerId: String,
        keyId: String?
    ): String = when (acsPublicKey) {
        is RSAPublicKey -> {
            // The RSA path encrypts directly to the given key, and keyId goes into the header as
            // passed.
            Result.success(
                JWEObject(
                    /* header = */ JWEHeader.Builder(
                        JWEAlgorithm.e,
                        EncryptionMethod.d
                    )
                        .keyID(keyId)
                        .build(),
                    Payload(plainText)
                ).apply { encrypt(RsaKeyEncrypter(acsPublicKey)) }
                    .serialize()
            )
        }
        is ECPublicKey -> {
            // parsed only to make sure the plain text is a valid JWT claims set
            JWTClaimsSet.parse(plainText)

            // A new key pair is generated on every call. Its private half feeds the key agreement,
            // and its public half is carried in the header.
            val exchangePublicKey = (keyExchange.keyPairGenerator as EcKeyPairGenerator).generate()

            // The secret depends on the server key, the fresh private key and directoryServerId,
            // so changing any one of them changes the secret.
            val sharedSecret = (keyExchange.dhKeyGenerator as StripeDiffieHellmanKeyGenerator).a(
                acsPublicKey, exchangePublicKey.getPrivate() as ECPrivateKey,
                directoryServerId
            )

            // Only the public key is turned into the JWK, so no private material reaches the
            // header.
            val ephemeralPublicKey = sdkKeysToJwk(
                sdkPublicKey = exchangePublicKey.getPublic() as ECPublicKey
            )

            // create JWE object with the plain text as payload
            Result.success(
                JWEObject(
                    JWEHeader.Builder(
                        JWEAlgorithm.c0,
                        EncryptionMethod.d
                    )
                        .ephemeralPublicKey(ECKey.parse(ephemeralPublicKey.toJSONString()))
                        .build(),
                    Payload(plainText)
                ).apply {
                    encrypt(SecretKeyEncrypter(sharedSecret))
                }.serialize()
            )
        }
        else -> {
            // Only this case reaches onFailure and the error reporter. A ParseException or key
            // error thrown inside the other branches propagates without being reported.
            Result.failure<String>(
                SDKRuntimeException("Unsupported public key algorithm: " + acsPublicKey.algorithm)
            )
        }
    }.onFailure {
        (errorReporter as DefaultErrorReporter).c(it)
    }.getOrThrow()

    /**
     * Builds the JWK on Curve.c from the public key alone.
     */
    private fun sdkKeysToJwk(sdkPublicKey: ECPublicKey): ECKey =
        ECKey.Builder(Curve.c, sdkPublicKey).build()
}
