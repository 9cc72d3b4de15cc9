/*
 * Binds a sign-in form to a SignInViewModel: two-way for the email field and the remember
 * checkbox, one-way for the submit button's enabled state and the error text. setVariable stores
 * the model and sets bit 16. executeBindings then re-registers the four StateFlows of the model
 * and copies their values into views, while the two InverseBindingListeners write user edits back
 * into the flows. onFieldChange turns a flow update into that flow's own dirty bit, so each flow
 * refreshes only its view. Bit 32 from invalidateAll refreshes everything and is the only case
 * that attaches the listeners.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewDataBindingKtx
import androidx.databinding.adapters.TextViewBindingAdapter

import com.google.android.material.checkbox.MaterialCheckBox
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.ui.pages.registration.signin.SignInViewModel

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow


class SignInFormBinding private constructor(
    root: View,
    views: Array<out Any?>
) : BaseSignInBinding(
    null,
    root,
    views[4] as Button,
    views[3] as MaterialCheckBox,
    views[1] as EditText,
    views[5] as ImageView,
    views[2] as TextView,
    views[10] as TextView
) {

    /**
     * Writes the checkbox's current state into the model's flow; it does nothing while viewModel
     * or the flow is null.
     */
    val checkBoxListener = InverseBindingListener { viewModel?.checkBoxState?.value = rememberCheckBox.isChecked }
    /**
     * Copies the field's text into emailFlow on each edit; TextViewBindingAdapter.setText later
     * skips text that is already equal, so the round trip does not rewrite the field.
     */
    val editText0Listener = InverseBindingListener { viewModel?.emailFlow?.value = TextViewBindingAdapter.getTextString(emailField) }

    /**
     * Starts at -1 with every bit set until init's invalidateAll replaces it with bit 32.
     */
    var dirtyFlags: Long = -1L

    init {
        submitButton.tag = null
        rememberCheckBox.tag = null
        emailField.tag = null
        (views[0] as ScrollView).tag = null
        titleText.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 11, null, viewIndices))

    override fun executeBindings() {
        // Taking and zeroing the flags under the lock keeps bits that a flow update sets during
        // this pass for the next pass.
        var dirty = synchronized(this) {
            val flags = dirtyFlags
            dirtyFlags = 0L
            flags
        }
        val model = viewModel
        var email: String? = null
        var checked = false
        var emailError: String? = null
        var buttonEnabled = false
        var errorVisibility = 0
        // bits 0-3: observed flows, bit 4: view model, bit 5: full rebind
        if ((0x3FL and dirty) != 0L) {
            // Each mask combines the flow's own bit with bit 16 (new model) and bit 32 (full
            // rebind); for example, 0x31 = 1 + 16 + 32 for the button state.
            if ((dirty and 0x31L) != 0L) {
                val buttonState: StateFlow<Boolean>? = model?.buttonState
                // onFieldChange maps slots 0 to 3 to bits 1, 2, 4 and 8, the same bits that guard each flow
                // here.
                ViewDataBindingKtx.updateStateFlowRegistration(this, 0, buttonState)
                // A null model, flow or value unboxes to false, which disables the button.
                buttonEnabled = ViewDataBinding.safeUnbox(buttonState?.value)
            }
            if ((dirty and 0x32L) != 0L) {
                val emailFlow: MutableStateFlow<String>? = model?.emailFlow
                ViewDataBindingKtx.updateStateFlowRegistration(this, 1, emailFlow)
                email = emailFlow?.value
            }
            if ((dirty and 0x34L) != 0L) {
                val checkBoxState: MutableStateFlow<Boolean>? = model?.checkBoxState
                ViewDataBindingKtx.updateStateFlowRegistration(this, 2, checkBoxState)
                checked = ViewDataBinding.safeUnbox(checkBoxState?.value)
            }
            val errorChanged = dirty and 0x38L
            if (errorChanged != 0L) {
                val emailErrorFlow: MutableStateFlow<String>? = model?.emailErrorFlow
                ViewDataBindingKtx.updateStateFlowRegistration(this, 3, emailErrorFlow)
                emailError = emailErrorFlow?.value
                // A null error means no error, and the text is hidden (8 is View.GONE); any
                // non-null string, even an empty one, shows it (0 is VISIBLE).
                val hasError = emailError != null
                if (errorChanged != 0L) {
                    dirty = dirty or if (hasError) 128L else 64L
                }
                errorVisibility = if (hasError) 0 else 8
            }
        }
        if ((0x31L and dirty) != 0L) {
            submitButton.isEnabled = buttonEnabled
        }
        if ((dirty and 0x34L) != 0L) {
            val checkBox = rememberCheckBox
            // isChecked is set only when it really differs, so the change listener does not fire
            // and write the same value back into the flow.
            if (checkBox.isChecked != checked) {
                checkBox.isChecked = checked
            }
        }
        // Listeners are attached only on a full rebind (bit 32). invalidateAll sets that bit
        // during init, and the listeners stay in place across later passes.
        if ((0x20L and dirty) != 0L) {
            val checkBox = rememberCheckBox
            val listener = checkBoxListener
            if (listener == null) {
                checkBox.setOnCheckedChangeListener(null)
            } else {
                checkBox.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { _, _ -> listener.onChange() })
            }
            // The inverse listener runs after each text change and pushes the email into the
            // model.
            TextViewBindingAdapter.setTextWatcher(emailField, null, null, null, editText0Listener)
        }
        if ((0x32L and dirty) != 0L) {
            TextViewBindingAdapter.setText(emailField, email)
        }
        if ((dirty and 0x38L) != 0L) {
            TextViewBindingAdapter.setText(titleText, emailError)
            titleText.visibility = errorVisibility
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return dirtyFlags != 0L
        }
    }

    /**
     * Bit 32 is part of every mask in executeBindings, so it refreshes all views and reattaches
     * the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 32L
        }
        requestRebind()
    }

    /**
     * Slots 0 to 3 are the four registered flows; only fieldId 0 marks the slot dirty, and any
     * other slot or fieldId returns false.
     */
    override fun onFieldChange(localFieldId: Int, value: Any?, fieldId: Int): Boolean {
        val flag = when (localFieldId) {
            0 -> 1L
            1 -> 2L
            2 -> 4L
            3 -> 8L
            else -> return false
        }
        var changed = false
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or flag
                changed = true
            }
        }
        return changed
    }

    /**
     * Only id 52 is accepted; a new model sets bit 16, which re-registers all four flows and
     * refreshes every view on the next pass.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        val handled: Boolean
        if (52 == variableId) {
            viewModel = value as SignInViewModel?
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x10L
            }
            notifyPropertyChanged(52)
            requestRebind()
            handled = true
        } else {
            handled = false
        }
        return handled
    }

    companion object {
        /**
         * Maps layout ids to slots 5 to 10; slots 5 and 10 are also passed to the base class,
         * while the others are located but never bound.
         */
        @JvmField
        val viewIndices = SparseIntArray()

        init {
            viewIndices.put(R.id.iv_close, 5)
            viewIndices.put(R.id.iv_esim_logo, 6)
            viewIndices.put(R.id.tv_log_in, 7)
            viewIndices.put(R.id.tv_enter_your_email, 8)
            viewIndices.put(R.id.linear_layout, 9)
            viewIndices.put(R.id.tv_terms, 10)
        }
    }
}
