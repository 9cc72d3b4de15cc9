/*
 * Keeps one bundle search row in step with its bound variables. setVariable stores a value, ORs in
 * its dirty bit and schedules a rebind. executeBindings later takes and clears the bits under the
 * lock and refreshes only the views whose mask is hit; bit 64 hits every mask. A tap on the root
 * layout goes through mListener1 into _internalCallbackOnClick, which hands the row's code and
 * category to the listener lambda.
 */
package app.databinding

import android.content.res.Resources
import android.util.SparseIntArray
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import com.miveza.esimcarrierapp.generated.callback.OnClickListener
import com.miveza.esimcarrierapp.R
import com.miveza.esimcarrierapp.data.remote.model.responses.BundlesSearchResponse
import com.miveza.esimcarrierapp.di.BindingAdaptersKt.setCountries
import com.miveza.esimcarrierapp.di.BindingAdaptersKt.setDataAmount
import com.miveza.esimcarrierapp.utils.BundleType
import com.miveza.esimcarrierapp.utils.SupportedCountriesView

/**
 * Binds one BundlesSearchResponse row. Dirty bits: 1 = items, 2 = count, 4 = listener, 16 =
 * searchResult, 32 = dataLabel, 64 = full rebind.
 */
class BundlesSearchBindingImpl private constructor(root: View, bindings: Array<Any?>) : BundlesSearchBinding(null, root, bindings[1] as ImageView?, bindings[6] as SupportedCountriesView?, bindings[4] as TextView?, bindings[3] as TextView?, bindings[2] as TextView?, bindings[5] as TextView?), OnClickListener.Listener {
    /**
     * Initialised before init runs. init's invalidateAll then replaces -1 with 64, so the first
     * executeBindings takes the full-rebind path.
     */
    var dirtyFlags:Long = -1L
    /**
     * Views the base class does not hold, taken in init from slots 0, 8, 7 and 9.
     */
    val rootLayout : ConstraintLayout
    val supportedCountries : SupportedCountriesView
    val supportedCountriesLabel : TextView
    val buyButton : Button

    /**
     * Built with callback id 1; _internalCallbackOnClick receives that id as i but does not branch
     * on it.
     */
    val mListener1 : OnClickListener

    /**
     * Reads listener and searchResult at click time and fires only when both are non-null, passing
     * bundleCode and bundleCategory. This is why bit 4 appears in no mask.
     */
    public override fun _internalCallbackOnClick(i: Int, callbackArg_0: View?) {
        val bundleSearchType = listener
        val bundlesSearchResponse = searchResult
        bundleSearchType?.let { bundlesSearchResponse?.let { it ->
            bundleSearchType.invoke(it.bundleCode, it.bundleCategory)
        } }
    }

    /**
     * Fourteen binding slots. 0 to 9 are bound here or in the base class, and 10 to 13 come from
     * sViewsWithIds.
     */
    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 14, null, sViewsWithIds)){

    }

    init {
        // Each setTag(null) clears the layout tag that mapBindings used to locate the bound view.
        flagImage?.setTag(null)

        // Slot 0 is the layout root; a root of any other type throws ClassCastException while the
        // binding is being built.
        val constraintLayout = bindings[0] as ConstraintLayout
        rootLayout = constraintLayout
        rootLayout?.setTag(null)

        val textView = bindings[7] as TextView
        supportedCountriesLabel= textView
        supportedCountriesLabel?.setTag(null)

        val supportedCountriesView =  bindings[8] as SupportedCountriesView
        supportedCountries= supportedCountriesView
        supportedCountries?.setTag(null)

        val materialButton = (bindings[9] as Button)!!
        buyButton= materialButton
        buyButton?.setTag(null)

        countriesView?.setTag(null)

        titleText?.setTag(null)

        subtitleText?.setTag(null)

        priceText?.setTag(null)

        detailText?.setTag(null)

        // Lets DataBindingUtil find this binding from the root view.
        setRootTag(root)
        // The listener exists before invalidateAll schedules the first pass, which attaches it
        // under bit 64.
        OnClickListener(this, 1).also { mListener1 = it }
        invalidateAll()
    }



    public override fun executeBindings() {
        val j2: Long
        var str2: String? = null
        var str: String? = null
        var str3: String? = null
        var str4: String? = null
        var f: Float = 0.0F
        var dataUnit: String? = null
        var countryCodes: List<String>? = null
        val bundleSearchType: List<String>?
        synchronized(this) {
            // Taking and zeroing the bits in one step means a setVariable that arrives during this
            // pass sets fresh bits and gets a pass of its own.
            j2 = dirtyFlags
            dirtyFlags = 0
        }
        // The variables are read after the lock is released, so each pass uses their latest
        // values.
        bundleSearchType = items
        val i = count
        val bundlesSearchResponse = searchResult
        val str5 = dataLabel
        // Each mask pairs one variable bit with the full-rebind bit 64: 65 items, 66 count, 80
        // searchResult, 96 dataLabel.
        val j4: Long = j2 and 65L
        // Example: after only setVariable(4, 3) the flags are 2, so j3 is 2 while j4, j5 and j6
        // are 0, and only the flag image changes.
        val j3: Long = j2 and 66L
        var i2 = 0


        // A null count unboxes to 0, which is then passed to setImageResource as the resource id.
        if(j3 != 0L) i2 = ViewDataBinding.safeUnbox(i)

        // 80 = 16 | 64, so every view derived from searchResult is refreshed together from the
        // locals filled below.
        val j5: Long = j2 and 80L
        if(j5 != 0L){
            var validity:Int ?=null
            val retailPrice: Float?
            val gprsLimit: Float?
            if(bundlesSearchResponse != null){
                // Copying the fields into locals gives every view in this pass the same response
                // values.
                validity = bundlesSearchResponse.validity
                retailPrice = bundlesSearchResponse.retailPrice
                gprsLimit = bundlesSearchResponse.gprsLimit
                str = bundlesSearchResponse.bundleMarketingName
                dataUnit = bundlesSearchResponse.dataUnit
                countryCodes = bundlesSearchResponse.countryCodes
            }else{
                validity = null
                retailPrice = null
                gprsLimit = null
                str = null
                dataUnit = null
                countryCodes = null
            }
            // With a null searchResult, validity and retailPrice reach the format strings as null
            // arguments.
            val resources: Resources = detailText?.getResources()!!
            // validity is passed as the format argument of validity_x_days.
            val string: String = resources.getString(R.string.validity_x_days, validity)
            val resources2: Resources = buyButton!!.getResources()!!
            // retailPrice is formatted into the buy button label, using the button's own
            // resources.
            str3 = resources2.getString(R.string.x_buy_now, retailPrice)
            // A null gprsLimit becomes 0.0F before it reaches setDataAmount.
            val fl = if(gprsLimit == null) 0.0F else gprsLimit
            f = fl!!
            // A null country list is passed to the plural lookup as quantity 0.
            val countryCount = countryCodes?.size ?: 0
            val resources3: Resources = supportedCountriesLabel?.getResources()!!
            // Only the quantity is passed, so it selects the plural form; no format arguments are
            // supplied.
            val string2: String = resources3.getQuantityString(R.plurals.supported_countries, countryCount)
            str2= string2
            str4 = string
        } else {
            dataUnit = null
            countryCodes = null
        }
        // 96 = 32 | 64, which covers only the subtitle text.
        val j6: Long = j2 and 96
        if(j3 != 0L){
            flagImage?.setImageResource(i2)
        }
        if(j2 and 64 != 0L){
            // The row listener is fixed, so it is attached only on a full rebind.
            rootLayout?.setOnClickListener(mListener1)
        }
        if(j5 != 0L){
            // The six views derived from searchResult are written only in this branch, so a change
            // to count or items leaves them as they were.
            TextViewBindingAdapter.setText(supportedCountriesLabel!!, str2)
            // supportedCountries shows this response's countryCodes, while countriesView below
            // shows the separately set items.
            setCountries(supportedCountries, countryCodes)
            TextViewBindingAdapter.setText(buyButton!!, str3)
            setDataAmount(priceText, f, dataUnit)
            TextViewBindingAdapter.setText(titleText!!, str)
            TextViewBindingAdapter.setText(detailText!!, str4)
        }
        // countriesView follows items, which is set through variable id 44.
        if (j4 != 0L) {
            setCountries(countriesView, bundleSearchType)
        }
        // dataLabel goes to subtitleText unchanged.
        if(j6 != 0L){
            TextViewBindingAdapter.setText(subtitleText!!, str5)
        }

    }

    /**
     * Returns true from construction until the first executeBindings, because init leaves bit 64
     * set.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return if (dirtyFlags != 0L) {
                return true
            } else {
                return false
            }
        }
    }

    override fun invalidateAll() {
        // Assigning 64 instead of OR-ing drops any pending variable bits, which loses nothing
        // because 64 is in every mask.
        synchronized(this) { dirtyFlags = 64 }
        requestRebind()
    }
    /**
     * No observable fields are registered, so a field change never requests a rebind.
     */
    public override fun onFieldChange(i: Int, obj: Any?, i2: Int): Boolean {
        return false
    }

    override fun setVariable(i: Int, obj: Any?): Boolean {
        // Each accepted id stores the value, marks its bit, notifies this binding's observers with
        // the same id and schedules a pass. A value of the wrong type throws ClassCastException at
        // the cast.
        if (44 == i) {
            items = (obj as List<String>?)
            synchronized(this) { dirtyFlags = dirtyFlags or 1L }
            notifyPropertyChanged(44)
            requestRebind()
        } else if (4 == i) {
            count = (obj as Int?)
            synchronized(this) { dirtyFlags = dirtyFlags or 2L }
            notifyPropertyChanged(4)
            requestRebind()
        } else if (31 == i) {
            listener = (obj as Function2<String?, String?, Unit>?)
            synchronized(this) { dirtyFlags = dirtyFlags or 4L }
            notifyPropertyChanged(31)
            requestRebind()
        } else if (9 == i) {
            val bundleSearchType: BundleType? = obj as (BundleType?)
        } else if (3 == i) {
            searchResult = (obj as BundlesSearchResponse?)
            synchronized(this) { dirtyFlags = dirtyFlags or 16L }
            notifyPropertyChanged(3)
            requestRebind()
        } else {
            // Unknown ids return false, so the caller knows the variable does not belong to this
            // layout.
            if (6 != i) {
                return false
            }
            dataLabel = (obj as String?)
            synchronized(this) { dirtyFlags = dirtyFlags or 32L }
            notifyPropertyChanged(6)
            requestRebind()
        }
        return true
    }

    companion object {
        /**
         * These views have no expression of their own. Mapping them only fills their slots, and
         * nothing here keeps a reference to them.
         */
        val sViewsWithIds:SparseIntArray
        init {
            var views = SparseIntArray()
            sViewsWithIds = views
            sViewsWithIds?.put(R.id.cv_flag, 10)
            sViewsWithIds?.put(R.id.view, 11)
            sViewsWithIds?.put(R.id.iv_arrow, 12)
            sViewsWithIds?.put(R.id.ll_supported_countries, 13)
        }
    }
}
