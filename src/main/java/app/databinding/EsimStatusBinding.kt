/*
 * Shows an eSIM status card with a title and a message chosen from string resources by a
 * MyESimBundleState, plus an action button whose click runs the current label callback.
 * setVariable stores the state or the callback, raises a dirty bit and requests a rebind, which
 * leads to executeBindings. executeBindings takes and clears the bits under the object lock and
 * updates only the views those bits affect. invalidateAll, run from init, sets the full-refresh
 * bit so the first pass fills both texts and attaches the click listener.
 */
package app.databinding

import android.content.res.Resources
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.miveza.esimcarrierapp.generated.callback.OnClickListener
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.utils.MyESimBundleState
import androidx.databinding.adapters.TextViewBindingAdapter

class EsimStatusBinding private constructor(root: View, bindings: Array<Any?>) : BaseTextBinding(root, null), OnClickListener.Listener {
	val clickListener: OnClickListener
	var dirtyFlags:Long = -1L
	val messageView: TextView
	val titleView:TextView
	val actionButton: Button
	/**
	 * Reads label at click time, so a callback set later is used without a rebind; a null label
	 * makes the click do nothing.
	 */
	override fun _internalCallbackOnClick(i: Int, callbackArg_0: View?) {
		val function0 = this.label as Function0<*>?
		function0?.invoke()
	}

	/**
	 * mapBindings fills four slots: 0 is the root LinearLayout, 1 the title, 2 the message and 3
	 * the button.
	 */
	constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 4, null, null)) {
	}

	init {
		var linearLayout = bindings[0] as LinearLayout
		(linearLayout)?.setTag(null)
		var textView = bindings[1] as TextView?
		titleView = (textView!!)
		titleView?.setTag(null)
		textView = bindings[2] as TextView?
		messageView = (textView!!)
		messageView?.setTag(null)
		actionButton = (bindings[3] as Button?)!!
		actionButton?.setTag(null)
		setRootTag(root)
		clickListener = OnClickListener(this, 1)
		invalidateAll()
	}



	public override fun executeBindings() {
		var j: Long
		var str: String?
		var str2:String?
		synchronized(this) {
			j = dirtyFlags
			dirtyFlags = 0
		}
		val myESimBundleState = value
		// Bit 1 marks a state change and bit 8 a full refresh; either one recomputes both texts.
		val j2 = j and 9
		if (j2 != 0L) {
			val z: Boolean
			// Only CURRENT counts, so null or any other state picks the expired strings; for
			// example, CURRENT gives no_active_esim_title and no_active_esim.
			z = myESimBundleState === MyESimBundleState.CURRENT
			if (j2 != 0L) {
				if (z) {
					j = j or 32 or 128
				} else {
					j = j or 16 or 64
				}
			}
			var resources: Resources = titleView?.getResources()!!
			str = resources.getString(if (z) R.string.no_active_esim_title else R.string.no_expired_esim_title)
			if (z) {
				var resources2: Resources = messageView?.getResources()!!
				str2 = resources2.getString(R.string.no_active_esim)
			} else {
				var resources3: Resources = messageView?.getResources()!!
				str2 = resources3.getString(R.string.no_expired_esim)
			}
		} else {
			str = null
			str2 = null
		}
		if ((j and 9) != 0L) {
			str?.let { TextViewBindingAdapter.setText(titleView!!, it) }
			str2?.let { TextViewBindingAdapter.setText(messageView!!, it) }
		}
		// The listener is attached only on a full refresh; it reads label itself, so a label
		// change (bit 2) needs no view update here.
		if ((j and 8) != 0L) {
			actionButton?.setOnClickListener(clickListener)
		}
	}

	override fun hasPendingBindings(): Boolean {
		synchronized(this) {
			return if (this.dirtyFlags != 0L) {
				return true
			} else {
				return  false
			}
		}
	}

	override fun invalidateAll() {
		synchronized(this) {
			dirtyFlags = 8
		}
		requestRebind()
	}


	override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
		return false
	}

	public override fun setVariable(i: Int, obj: Any?): Boolean {
		if (46 == i) {
			this.value =(obj as MyESimBundleState?)
			synchronized(this) {
				dirtyFlags = dirtyFlags or 1L
			}
			notifyPropertyChanged(46)
			requestRebind()
		} else if (28 == i) {
			this.label =(obj as Function0<*>?)
			synchronized(this) {
				dirtyFlags = dirtyFlags or 2L
			}
			notifyPropertyChanged(28)
			requestRebind()
		} else {
			if (20 != i) {
				return false
			}
			// hint is stored without a dirty bit or a rebind, and executeBindings does not read
			// it.
			this.hint = (obj as Boolean?)
		}
		return true
	}
}
