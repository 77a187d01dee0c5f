/*
 * Computes SHA-256 fingerprints of the installed package's signing certificates and checks them
 * against Constants.appSignature. getSignature turns each certificate into an uppercase hex
 * digest, reading signingInfo on API 34 and later and the older signatures array below that.
 * checkSign passes when any digest matches. applyFunction is a separate pass-through that invokes
 * a Lambda1 on a value.
 */
package com.evbelor.initialize

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.os.Build
import app.constants.Constants
import functions.Lambda1
import java.security.MessageDigest
import java.util.Locale
import java.util.stream.Collectors

/**
 * 签名信息工具
 */
object AppSignatureUtils {
    /**
     * 获取当前 APK 的签名哈希
     */
    private fun getSignature(context: Context): List<String> {
        // Any exception, such as a missing package or null signer data, is printed and yields an
        // empty list, which makes checkSign return false.
        return try {
            var packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNING_CERTIFICATES)
            val messageDigest = MessageDigest.getInstance("SHA-256")
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                packageInfo.signingInfo.apkContentsSigners.toList().stream()
                    .map { signature: Signature ->
                        val digest = messageDigest.digest(signature.toByteArray())
                        val stringBuilder = StringBuilder(digest.size * 2)
                        for (b in digest) {
                            // Formatter treats a negative byte as unsigned, so -1 prints as ff; a
                            // 32-byte digest yields 64 hex characters.
                            stringBuilder.append(String.format("%02x", b))
                        }
                        stringBuilder.toString().uppercase(Locale.ROOT)
                    }
                    .collect(Collectors.toList())
            } else {
                val result: MutableList<String> = ArrayList()
                var signatures = packageInfo.signatures
                // Below API 34 the first lookup used the signing-certificates flag, so signatures
                // can be null; in that case the package is queried again with GET_SIGNATURES.
                if (signatures == null) {
                    packageInfo = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
                    signatures = packageInfo.signatures
                }
                for (signature in signatures!!) {
                    val digest = messageDigest.digest(signature.toByteArray())
                    val stringBuilder = StringBuilder(digest.size * 2)
                    for (b in digest) {
                        stringBuilder.append(String.format("%02x", b))
                    }
                    result.add(stringBuilder.toString().uppercase(Locale.ROOT))
                }
                result
            }
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }
    }

    /**
     * 检测签名是否合法
     */
    fun checkSign(context: Context): Boolean {
        val checkSign = getSignature(context).firstOrNull { it == Constants.appSignature }
        return !checkSign.isNullOrEmpty()
    }

    /** SignatureFunction's apply: hands the object to the function and returns its result. */
    @JvmStatic
    fun applyFunction(signer: Lambda1<Any?, Any?>, value: Any?): Any? = signer.invoke(value)
}
