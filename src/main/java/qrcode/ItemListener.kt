package qrcode

/**
 * What the QR sheet of an eSIM shows: the LPA link drawn as the QR code, the SM-DP+ address and
 * the activation code for a manual install.
 */
data class ItemListener(
    val qrCodeLink: String?,
    val smdpAddress: String?,
    val activationCode: String?,
    val qrCodeValue: String?
)
