/*
 * Binds a payment-success screen to one ItemListener variable. It shows the listener's activation
 * code and smdpAddress as text and renders its QR code value as a bitmap. setVariable stores the
 * listener with bit 0x1, and invalidateAll sets 0x2. executeBindings takes and clears the bits
 * under a lock, then reads all three values from the listener together. The activation code and
 * address are also handed, with imageFirst and imageThird, to the copyTextToClipboard adapter.
 */
package app.databinding

import android.graphics.Bitmap
import android.graphics.Color
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.databinding.ViewDataBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.google.zxing.BarcodeFormat
import com.google.zxing.WriterException
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.di.BindingAdaptersKt
import qrcode.ItemListener
import com.google.zxing.qrcode.QRCodeWriter

class PaymentSuccessBinding private constructor(
    contentView: View,
    bindings: Array<Any?>
) : ButtonImageBinding(null, contentView,
    bindings[13] as Button,
    bindings[12] as AppCompatButton,
    bindings[5] as ImageView,
    bindings[6] as ImageView,
    bindings[4] as ImageView,
    bindings[1] as ImageView,
    bindings[9] as ImageView,
    bindings[3] as TextView,
    bindings[2] as TextView
  ) {

  /**
   * All bits are set until init's invalidateAll replaces them with 0x2.
   */
  var _dirtyFlags: Long = -1

  /**
   * mapBindings fills 14 slots, indices 0 to 13; index 0 is the ScrollView root.
   */
  constructor(contentView: View) : this(contentView, ViewDataBinding.mapBindings(null, contentView, 14, null, sViewsWithIds))

  init {
    (bindings[0] as ScrollView).setTag(null)
    imageFirst.setTag(null)
    imageThird.setTag(null)
    imageFourth.setTag(null)
    titleText.setTag(null)
    subtitleText.setTag(null)
    contentView.setTag(R.id.dataBinding, this)

    invalidateAll()
  }

  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return false
  }

  /**
   * Only one variable id is accepted; any other returns false and leaves the flags unchanged.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    if (42 == variableId) {
      this.listener = variable as ItemListener?
      synchronized(this) {
        _dirtyFlags = _dirtyFlags or 0x1L
      }
      notifyPropertyChanged(42)
      requestRebind()
    } else {
      variableSet = false
    }
    return variableSet
  }

  override fun invalidateAll() {
    synchronized(this) {
      _dirtyFlags = 0x2L
    }
    requestRebind();
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
        if (_dirtyFlags != 0L) {
            return true
        }
    }
    return false
  }

  public override fun executeBindings() {
    var dirtyFlags: Long
    var listenerFirstData: String? = null
    var listenerFourthData: String? = null
    var listenerThirdData: String? = null
    var bitmap: Bitmap? = null
    synchronized(this) {
        // Get the dirty flags to be used as a boolean in checks
        // and then reset to avoid infinite loop back conditions
        dirtyFlags = _dirtyFlags
        _dirtyFlags = 0
    }
    val listener = this.listener
    if (dirtyFlags and 0x3L != 0L) {
      // A null listener leaves all three values null, which clears both texts and takes the null
      // branch for the QR image.
      if (listener != null) {
        // read listener.activationCode
        listenerFirstData = listener.activationCode
        // read listener.qrCodeValue
        listenerFourthData = listener.qrCodeValue
        // read listener.smdpAddress
        listenerThirdData = listener.smdpAddress
      }
    }
    if (dirtyFlags and 0x3L != 0L) {
      BindingAdaptersKt.copyTextToClipboard(imageFirst, listenerFirstData)
      BindingAdaptersKt.copyTextToClipboard(imageThird, listenerThirdData)
      // With a null fourthData the image view is cleared so no earlier QR code stays on screen.
      if (listenerFourthData != null) {
        try {
          // Width and height 0 are requested, so the bitmap takes its size from the returned
          // matrix rather than from the view.
          val matrix = QRCodeWriter().encode(listenerFourthData, BarcodeFormat.QR_CODE, 0, 0, null)
          val width = matrix.width
          val height = matrix.height
          val pixels = IntArray(width * height)
          for (y in 0 until height) {
            // Pixels are stored row by row: with width 25, row 2 starts at index 50, and setPixels
            // reads them back using that same width as stride.
            val offset = y * width
            for (x in 0 until width) {
              pixels[offset + x] = if (matrix.get(x, y)) Color.BLACK else Color.WHITE
            }
          }
          // ARGB_8888 holds one Int colour per pixel, matching the Color values written into the
          // array above.
          val qrBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
          qrBitmap.setPixels(pixels, 0, width, 0, 0, width, height)
          bitmap = qrBitmap
        } catch (e: WriterException) {
          // a value that cannot be encoded leaves the image without a bitmap
        }
        val context = imageFourth.context
        // The bitmap is handed to Glide for imageFourth; when encoding threw, bitmap is still null
        // at this point.
        Glide.with(context)
          .load(bitmap)
          .diskCacheStrategy(DiskCacheStrategy.ALL)
          .into(imageFourth)
      } else {
        // Also cancels any Glide request still pending for imageFourth, not only the drawable
        // already shown.
        Glide.with(imageFourth.context).clear(imageFourth)
        imageFourth.setImageDrawable(null)
      }
      androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, listenerFirstData)
      androidx.databinding.adapters.TextViewBindingAdapter.setText(subtitleText, listenerThirdData)
    }
  }

  companion object {
    // views without a binding expression, by id and binding index
    val sViewsWithIds: SparseIntArray = SparseIntArray()

    init {
      sViewsWithIds.put(R.id.iv_close, 6)
      sViewsWithIds.put(R.id.tv_qr_code_details, 7)
      sViewsWithIds.put(R.id.tv_payment_successful_subtitle, 8)
      sViewsWithIds.put(R.id.iv_share, 9)
      sViewsWithIds.put(R.id.tv_smdp_address_title, 10)
      sViewsWithIds.put(R.id.tv_activation_code_title, 11)
      sViewsWithIds.put(R.id.btn_go_to_settings, 12)
      sViewsWithIds.put(R.id.btn_check_user_guide, 13)
    }
  }

}
