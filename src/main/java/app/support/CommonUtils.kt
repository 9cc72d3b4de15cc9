/*
 * Helpers shared across the app: building lists, size and rectangle geometry, byte-range checks
 * and raw inflation, resolving theme-backed resources, styling a clickable span, and finding a
 * custom-tab package or redirect URI. Only the instant-app check keeps state between calls,
 * caching its answer together with the application context it was computed for. The custom-tab and
 * redirect helpers first ask CrashLogger whether this class is disabled and return null if so;
 * they also catch any throwable, log it and return null. The geometry helpers build on each other:
 * rectToSize feeds projectRect and scaleSize feeds fitCenteredRect.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.support

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Looper
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.util.Size
import android.util.TypedValue
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView

import androidx.appcompat.widget.TintTypedArray
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.SpecialEffectsController.Operation

import app.function.Function0
import availability.PlacesCheckable
import availability.impl.PlacesCheck
import cached.SetBackedCollection
import colors.ColorAttrResolver
import components.CustomComponent
import components.GeneratedComponentHolder
import crash.CrashLogger
import delegates.DelegateHolder
import descriptors.IndexedCollection
import fonts.TypefaceResolver
import intl.LocaleProvider
import places.JsonHolder
import res.ResourceColors
import sdk.AppContextProvider
import settings.LinkClickableSpan
import shared.SharedHelper
import spans.CustomTypefaceSpan
import threads.NamedThreadFactory
import validation.UrlValidator
import wrappers.PackageManagerHelper
import okio.ByteString

import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.zip.Inflater
import java.util.zip.InflaterInputStream

import kotlin.collections.builders.ListBuilder
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

object CommonUtils {

    /**
     * Last computed instant-app answer. It is reused only while cachedContext still equals the
     * caller's application context.
     */
    @JvmField
    var instantAppCache: Boolean? = null
    /**
     * Application context that instantAppCache and packageManagerHelper belong to. A different
     * context forces both to be rebuilt.
     */
    @JvmField
    var cachedContext: Context? = null
    @JvmField
    var packageManagerHelper: PackageManagerHelper? = null

    @JvmField
    val sharedHelper = SharedHelper()

    @JvmField
    var storedDelegate: DelegateHolder? = null

    @JvmField
    val CHROME_PACKAGES = arrayOf(
        "com.android.chrome",
        "com.chrome.beta",
        "com.chrome.dev"
    )

    @JvmField
    val EMPTY_ITEMS: Array<IndexedCollection> = emptyArray()

    /**
     * Throws if context is null or has no application context. The first call for a given
     * application context computes the answer and caches it; later calls with that same context
     * return the cached value.
     */
    @JvmStatic
    fun isInstantApp(context: Context?): Boolean {
        if (context == null) {
            throw IllegalArgumentException("Context must be non-null")
        }
        val applicationContext = context.applicationContext
            ?: throw IllegalStateException("Application context is null!")
        // Both checks are needed: a cached answer from another application context must not be
        // reused.
        if (instantAppCache != null && applicationContext == cachedContext) {
            return instantAppCache!!
        }
        var isInstantApp: Boolean? = null

        // Clearing the cache before recomputing means the result depends only on this call's
        // lookups.
        instantAppCache = null

        if (packageManagerHelper == null || applicationContext != cachedContext) {
            val packageManager = applicationContext.packageManager
            packageManagerHelper = PackageManagerHelper(26, packageManager)
        }

        val helper = packageManagerHelper!!

        try {
            // The reflected PackageManager method is looked up once and stored on
            // PackageManagerHelper. Later calls reuse it without another reflection lookup.
            if (PackageManagerHelper.method == null) {
                PackageManagerHelper.method = PackageManager::class.java
                    .getDeclaredMethod("isInstantApp")
            }
            // Lookup or invoke failures are swallowed and leave isInstantApp null, which sends
            // control to the class-loading fallback below.
            isInstantApp = PackageManagerHelper.method!!
                .invoke(helper.packageManager) as Boolean?
        } catch (e: NoSuchMethodException) {
        } catch (e: InvocationTargetException) {
        } catch (e: IllegalAccessException) {
        }

        cachedContext = applicationContext

        if (isInstantApp != null) {
            instantAppCache = isInstantApp
        } else {
            // When reflection gives no answer, the presence of the runtime class decides it:
            // loading succeeds means true, ClassNotFoundException means false.
            try {
                applicationContext.classLoader
                    .loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime")
                instantAppCache = true
            } catch (e: ClassNotFoundException) {
                instantAppCache = false
            }
        }

        return instantAppCache!!
    }

    @JvmStatic
    fun singletonListOf(element: Any?): List<Any?> {
        return Collections.singletonList(element)
    }

    @JvmStatic
    fun listOfArray(vararg elements: Any?): List<Any?> {
        return if (elements.isEmpty()) emptyList() else elements.asList()
    }

    @JvmStatic
    fun listOfNullable(element: Any?): List<Any?> {
        return if (element != null) singletonListOf(element) else emptyList()
    }

    /**
     * Fits an area with width/height ratio scaleFactor inside size, keeping one full dimension.
     * For example, 1000x800 with factor 2 gives height 500, which is at most 800, so 1000x500.
     * With factor 1 the height would be 1000, which is too tall, so the width becomes
     * round(800*1)=800 and the result is 800x800.
     */
    @JvmStatic
    fun scaleSize(size: Size, scaleFactor: Float): Size {
        val scaledHeight = (size.width / scaleFactor).roundToInt()
        return if (scaledHeight <= size.height) {
            Size(size.width, scaledHeight)
        } else {
            val height = size.height
            val scaledWidth = (height * scaleFactor).roundToInt()
            // min keeps rounding from pushing the width past the original width.
            Size(min(scaledWidth, size.width), height)
        }
    }

    @JvmStatic
    fun arrayListOf(vararg elements: Any?): ArrayList<Any?> {
        return if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())
    }

    /**
     * A list of size 0 or 1 is swapped for an empty or singleton list; any longer list is returned
     * as the same instance.
     */
    @JvmStatic
    fun normalizeSingle(list: List<Any?>): List<Any?> {
        return when (list.size) {
            0 -> emptyList()
            1 -> singletonListOf(list[0])
            else -> list
        }
    }

    /**
     * Moves regionOfInterest into coordinates relative to rect1's top-left corner, then scales
     * from rect1's size to size. For example, rect1 (100,100,300,300) and ROI (150,150,250,250)
     * give offset (50,50,150,150); scaling 200x200 up to 400x400 gives (100,100,300,300).
     */
    @JvmStatic
    fun projectRect(rect1: Rect, regionOfInterest: Rect, size: Size): Rect {
        val rectSize = rectToSize(rect1)
        val offsetX = -rect1.left
        val offsetY = -rect1.top
        val offsetRect = Rect(
            regionOfInterest.left + offsetX,
            regionOfInterest.top + offsetY,
            regionOfInterest.right + offsetX,
            regionOfInterest.bottom + offsetY
        )
        val unscaledContainer = Size(rectSize.width, rectSize.height)
        val scaledContainer = Size(size.width, size.height)
        val containerW = unscaledContainer.width
        val containerH = unscaledContainer.height
        val scaledW = scaledContainer.width
        val scaledH = scaledContainer.height
        val scaledOffsetRect = RectF(
            offsetRect.left.toFloat(),
            offsetRect.top.toFloat(),
            offsetRect.right.toFloat(),
            offsetRect.bottom.toFloat()
        )
        // Checked before dividing, so an empty rect1 throws IllegalArgumentException instead of
        // producing infinite or NaN coordinates.
        require(containerW > 0 && containerH > 0) {
            "Cannot project from container with non-positive dimensions"
        }
        val left = scaledOffsetRect.left * scaledW / containerW
        val top = scaledOffsetRect.top * scaledH / containerH
        val right = scaledOffsetRect.right * scaledW / containerW
        val bottom = scaledOffsetRect.bottom * scaledH / containerH
        val result = RectF(left, top, right, bottom)
        // Each edge is rounded on its own, so the resulting width can differ from the scaled width
        // by one pixel.
        return Rect(result.left.roundToInt(), result.top.roundToInt(), result.right.roundToInt(), result.bottom.roundToInt())
    }

    @JvmStatic
    fun resolveIndex(byteString: ByteString, index: Int): Int {
        // -1234567890 stands for "up to the end of the byte string"
        return if (index == -1234567890) byteString.size else index
    }

    /**
     * Finds the largest area inside contentSize that has containerSize's aspect ratio, centred in
     * contentSize. For example, container 200x100 (ratio 2) and content 1000x800 give 1000x500,
     * offset top by (800-500)/2=150, so Rect(0,150,1000,650). A container height of 0 makes the
     * ratio infinite or NaN.
     */
    @JvmStatic
    fun fitCenteredRect(containerSize: Size, contentSize: Size): Rect {
        val container = containerSize
        val child = contentSize
        val scaledSize = scaleSize(child, container.width.toFloat() / container.height)
        val left = (child.width - scaledSize.width) / 2
        val top = (child.height - scaledSize.height) / 2
        return Rect(
            left,
            top,
            scaledSize.width + left,
            scaledSize.height + top
        )
    }

    /**
     * Styles only the first occurrence of text in the view's current text; if it is absent, the
     * view is left unchanged. The matched range gets a click span, a colour span and a typeface
     * span, all with the same flags.
     */
    @JvmStatic
    fun setClickableSpan(
        textView: TextView,
        text: String,
        onSpanClicked: Function0,
        colorResId: Int,
        fontFamilyResId: Int,
        showUnderline: Boolean
    ) {
        val tv = textView
        val linkText = text
        val clickListener = onSpanClicked
        val color = colorResId
        val fontFamily = fontFamilyResId
        val underline = showUnderline
        val spannable: CharSequence = tv.text
        val startIndex = spannable.indexOf(linkText)
        if (startIndex != -1) {
            val endIndex = startIndex + linkText.length
            val context = tv.context
            val typeface = Typeface.create(TypefaceResolver.getFont(context, fontFamily), 0)
            val ssb = SpannableString(spannable)
            val linkClickableSpan = LinkClickableSpan(clickListener, underline)
            ssb.setSpan(linkClickableSpan, startIndex, endIndex, 33)
            val context2 = tv.context
            val resolvedColor = ColorAttrResolver.getColor(context2, color)
            val colorSpan = ForegroundColorSpan(resolvedColor)
            ssb.setSpan(colorSpan, startIndex, endIndex, 33)
            val typefaceSpan = CustomTypefaceSpan(typeface, 1)
            ssb.setSpan(typefaceSpan, startIndex, endIndex, 33)
            // Clickable spans react to taps only when the movement method is LinkMovementMethod,
            // so it is set before the new text is applied.
            tv.setLinksClickable(true)
            tv.isClickable = true
            tv.movementMethod = LinkMovementMethod.getInstance()
            tv.text = ssb
        }
    }

    @JvmStatic
    fun rectToSize(rect: Rect): Size {
        return Size(rect.width(), rect.height())
    }

    /**
     * True only when the lowercased city appears among the category's lowercased names and the
     * places check is available and the category has a non-blank label. A null city lowercases to
     * null, which matches no name, and null names make the result false.
     */
    @JvmStatic
    fun isPlaceEligible(
        category: JsonHolder,
        city: String?,
        isPlacesAvailable: PlacesCheckable
    ): Boolean {
        val keywords = category.names()
        val cat = category
        val currentCity = city
        // Both sides are lowercased with the current primary locale, so the comparison ignores
        // case under that locale's rules.
        val allowed = keywords?.map { it.lowercase(LocaleProvider.current().primary.platformLocale) }
        val inCity = allowed != null &&
            currentCity?.lowercase(LocaleProvider.current().primary.platformLocale) in allowed
        // The argument must be a PlacesCheck; any other PlacesCheckable implementation throws
        // ClassCastException here.
        val placesCheck = isPlacesAvailable as PlacesCheck
        val hasCategory = placesCheck.isAvailable() && !cat.label().isNullOrBlank()
        return inCity && hasCategory
    }

    @JvmStatic
    fun throwIndexOverflow(): Nothing {
        throw ArithmeticException("Index overflow has happened.")
    }

    /**
     * Indexes the digit table with each 4-bit half of the byte. Masking with 15 removes the sign
     * extension of negative bytes: for -1, (-1 shr 4) and 15 is 15 and -1 and 15 is 15.
     */
    @JvmStatic
    fun byteToHex(value: Byte): String {
        val intValue = value.toInt()
        val hexDigits = kotlin.jvm.internal.k_2.h
        val highNibble = hexDigits[intValue shr 4 and 15]
        val lowNibble = hexDigits[intValue and 15]
        return String(charArrayOf(highNibble, lowNibble))
    }

    /**
     * A thread without a looper has a null myLooper, which never equals the main looper, so the
     * call throws there too.
     */
    @JvmStatic
    fun assertMainThread() {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw IllegalStateException("Must be called from the main thread.")
        }
    }

    /**
     * The pool size is the processor count minus one, held between 2 and 4. For example, 8
     * processors give min(7,4)=4, and 2 processors give max(2,1)=2.
     */
    @JvmStatic
    fun newThreadPool(restrictThreads: Boolean): ExecutorService {
        val runLimited = restrictThreads
        val threadFactory = NamedThreadFactory(runLimited)
        val poolSize = max(2, min(Runtime.getRuntime().availableProcessors() - 1, 4))
        return Executors.newFixedThreadPool(poolSize, threadFactory)
    }

    @JvmStatic
    fun newMutableList(vararg elements: Any?): ArrayList<Any?> {
        return if (elements.isEmpty()) ArrayList() else ArrayList(elements.asList())
    }

    /**
     * Compares length bytes starting at each offset. A length of 0 returns true. Ranges past
     * either array's end throw ArrayIndexOutOfBoundsException.
     */
    @JvmStatic
    fun regionMatches(
        offset1: Int,
        offset2: Int,
        length: Int,
        array1: ByteArray,
        array2: ByteArray
    ): Boolean {
        for (count in 0 until length) {
            if (array1[offset1 + count] != array2[offset2 + count]) {
                return false
            }
        }
        return true
    }

    /**
     * Turns a view's state into a fragment operation state. A visible view with alpha 0 counts as
     * INVISIBLE, and any visibility value other than the three standard ones throws.
     */
    @JvmStatic
    fun getVisibilityState(view: View): Operation.State {
        val isAlphaZero = view.alpha == 0f && view.visibility == View.VISIBLE
        val visibility = view.visibility
        return if (isAlphaZero) {
            Operation.State.INVISIBLE
        } else {
            when (visibility) {
                View.GONE -> Operation.State.GONE
                View.INVISIBLE -> Operation.State.INVISIBLE
                View.VISIBLE -> Operation.State.VISIBLE
                else -> throw IllegalArgumentException("Unknown visibility $visibility")
            }
        }
    }

    /**
     * The list must already be sorted ascending. If the key is found, its index is returned. If
     * not, -(insertion point + 1) is returned, so the result is always negative for a missing key.
     * For example, [10,20,30] with key 25 ends with lowIdx 2 and returns -3.
     */
    @JvmStatic
    fun binarySearch(list: ArrayList<*>, key: Comparable<Any?>): Int {
        var lowIdx = 0
        var highIdx = list.size - 1
        while (true) {
            if (lowIdx > highIdx) {
                return -(lowIdx + 1)
            }
            // An unsigned shift of the sum gives the midpoint without the sign flip that plain
            // division would show if lowIdx + highIdx overflowed.
            val midIdx = (lowIdx + highIdx) ushr 1
            val midVal = list[midIdx] as Comparable<Any?>
            val cmp = kotlin.comparisons.compareValues(midVal, key)
            if (cmp < 0) {
                lowIdx = midIdx + 1
            } else if (cmp > 0) {
                highIdx = midIdx - 1
            } else {
                return midIdx
            }
        }
    }

    /**
     * The argument must really be a ListBuilder, or the cast throws ClassCastException. build() is
     * called on it and its result is returned.
     */
    @JvmStatic
    fun freezeListBuilder(builder: List<*>): ListBuilder<Any?> {
        val listBuilder = builder as ListBuilder<Any?>
        return listBuilder.build() as ListBuilder<Any?>
    }

    /**
     * A SetBackedCollection hands back its own set view. Any other collection is copied element by
     * element into a new HashSet, so duplicate elements collapse into one.
     */
    @JvmStatic
    fun toSet(array: IndexedCollection): Set<Any?> {
        val collection = array
        return if (collection is SetBackedCollection) {
            collection.asSet()
        } else {
            val dest = HashSet<Any?>(collection.elementCount())
            val count = collection.elementCount()
            for (i in 0 until count) {
                dest.add(collection.elementAt(i))
            }
            dest
        }
    }

    /**
     * Builds a rectangle of the given size centred on rect1. Integer halving drops odd pixels:
     * centre 50 and width 5 give left 48 and right 52, so the width is 4.
     */
    @JvmStatic
    fun centerRect(rect1: Rect, rect2: Size): Rect {
        val rect = rect1
        val size = rect2
        val left = rect.centerX() - size.width / 2
        val top = rect.centerY() - size.height / 2
        val right = rect.centerX() + size.width / 2
        val bottom = rect.centerY() + size.height / 2
        return Rect(left, top, right, bottom)
    }

    /**
     * OR-ing offset with byteCount is negative whenever either one is negative, because the sign
     * bit survives. Writing the check as size - offset < byteCount avoids overflowing offset +
     * byteCount. For example, size 10, offset 4, byteCount 7 gives 6 < 7 and throws.
     */
    @JvmStatic
    fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
        if ((offset or byteCount) < 0 || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }

    /**
     * A null or empty list returns the shared EMPTY_ITEMS array instead of allocating a new empty
     * one.
     */
    @JvmStatic
    fun toObjectArray(list: List<IndexedCollection>?): Array<IndexedCollection> {
        val nullable = if (list.isNullOrEmpty()) null else list
        return nullable?.toTypedArray() ?: EMPTY_ITEMS
    }

    @Throws(IOException::class)
    @JvmStatic
    fun inflate(data: ByteArray): ByteArray {
        var inflater: Inflater? = null
        var stream: InflaterInputStream? = null
        return try {
            inflater = Inflater(true)
            stream = InflaterInputStream(ByteArrayInputStream(data), inflater)
            val result = ByteArrayOutputStream()
            val buffer = ByteArray(1024)
            while (true) {
                val read = stream.read(buffer)
                if (read <= 0) {
                    break
                }
                result.write(buffer, 0, read)
            }
            result.toByteArray()
        } finally {
            stream?.close()
            inflater?.end()
        }
    }

    @JvmStatic
    fun emptyList(): List<Any?> {
        return kotlin.collections.emptyList()
    }

    /**
     * The identity check covers two nulls and the same instance; otherwise a non-null item1
     * decides through its own equals.
     */
    @JvmStatic
    fun equalsNullable(item1: Any?, item2: Any?): Boolean {
        return item1 === item2 || item1 != null && item1 == item2
    }

    /**
     * Unwraps GeneratedComponentHolder instances recursively until a CustomComponent is reached,
     * then casts it to type, which throws ClassCastException on a mismatch. Any other non-null
     * value throws IllegalStateException naming its class.
     */
    @JvmStatic
    fun castComponent(type: Class<*>, component: Any?): Any? {
        if (component is CustomComponent) {
            return type.cast(component)
        }
        if (component is GeneratedComponentHolder) {
            return castComponent(type, component.generatedComponent())
        }
        throw IllegalStateException(
            String.format(
                "Given component holder %s does not implement %s or %s",
                component!!.javaClass,
                CustomComponent::class.java,
                GeneratedComponentHolder::class.java
            )
        )
    }

    /**
     * Asks the package manager which services handle the custom-tabs action and returns the first
     * one, in query order, whose package is listed in CHROME_PACKAGES. It returns null when none
     * matches, the query returns null, or an error is logged.
     */
    @JvmStatic
    fun getCustomTabPackage(): String? {
        if (CrashLogger.isDisabled(CommonUtils::class.java)) {
            return null
        }
        return try {
            val context = AppContextProvider.getApplicationContext()
            val intent = Intent("android.support.customtabs.action.CustomTabsService")
            val infoList = context.packageManager.queryIntentServices(intent, 0)

            if (infoList == null) null else {
                val packageNames = CHROME_PACKAGES
                // A hash set of the allowed packages makes each check on a result a set lookup
                // instead of a scan of the array.
                val packageNameSet = hashSetOf(*packageNames)

                var resultPackage: String? = null
                for (resolveInfo in infoList) {
                    val serviceInfo = resolveInfo.serviceInfo ?: continue
                    if (packageNameSet.contains(serviceInfo.packageName)) {
                        resultPackage = serviceInfo.packageName
                        break
                    }
                }
                resultPackage
            }
        } catch (throwable: Throwable) {
            CrashLogger.logException(CommonUtils::class.java, throwable)
            null
        }
    }

    /**
     * A resource reference is resolved through ResourceColors first, so a colour state list
     * defined in resources is loaded from its resource. An inline value, or a lookup that returns
     * null, falls back to the typed array's own colour state list.
     */
    @JvmStatic
    fun getColorStateList(context: Context?, typedArray: TypedArray, index: Int): ColorStateList? {
        val ctx = context
        val ta = typedArray
        val attrIndex = index
        if (ta.hasValue(attrIndex)) {
            val resId = ta.getResourceId(attrIndex, 0)
            if (resId != 0) {
                val colorStateList = ResourceColors.getColorStateList(ctx, resId)
                if (colorStateList != null) {
                    return colorStateList
                }
            }
        }
        return ta.getColorStateList(attrIndex)
    }

    /**
     * Follows the same order as getColorStateList, but for an AppCompat TintTypedArray.
     */
    @JvmStatic
    fun getColorStateListFromAppCompat(context: Context?, appCompatTypedArray: TintTypedArray, index: Int): ColorStateList? {
        val ctx = context
        val ta = appCompatTypedArray
        val attrIndex = index
        if (ta.hasValue(attrIndex)) {
            val resId = ta.getResourceId(attrIndex, 0)
            if (resId != 0) {
                val colorStateList = ResourceColors.getColorStateList(ctx, resId)
                if (colorStateList != null) {
                    return colorStateList
                }
            }
        }
        return ta.getColorStateList(attrIndex)
    }

    /**
     * Builds the scheme-based redirect from the application's package name. Returns null when
     * disabled or when getting the context throws.
     */
    @JvmStatic
    fun getCustomTabRedirectUri(): String? {
        if (CrashLogger.isDisabled(CommonUtils::class.java)) {
            return null
        }
        return try {
            val context = AppContextProvider.getApplicationContext()
            val packageName = context.packageName
            "fbconnect://cct.${packageName}"
        } catch (e: Throwable) {
            CrashLogger.logException(CommonUtils::class.java, e)
            null
        }
    }

    /**
     * When the attribute holds a reference to a theme attribute, that attribute is resolved
     * through context's theme and the temporary array is recycled before returning. A null context
     * then throws. Otherwise the typed array reads the dimension directly, and both paths fall
     * back to fallbackValue.
     */
    @JvmStatic
    fun getDimensionPixelSize(
        context: Context?,
        typedArray: TypedArray,
        index: Int,
        fallbackValue: Int
    ): Int {
        val ctx = context
        val ta = typedArray
        val attrIndex = index
        val fallback = fallbackValue
        val outValue = TypedValue()
        if (ta.getValue(attrIndex, outValue) && outValue.type == TypedValue.TYPE_ATTRIBUTE) {
            val typedArray1 = ctx!!.theme.obtainStyledAttributes(intArrayOf(outValue.data))
            val result = typedArray1.getDimensionPixelSize(0, fallback)
            typedArray1.recycle()
            return result
        } else {
            return ta.getDimensionPixelSize(attrIndex, fallback)
        }
    }

    /**
     * Tries the resource id through com.bumptech.glide.e_2.n first, then falls back to the typed
     * array's own drawable when the attribute holds no resource id or that lookup returns null.
     */
    @JvmStatic
    fun getDrawable(context: Context?, typedArray: TypedArray, index: Int): Drawable? {
        val ctx = context
        val ta = typedArray
        val attrIndex = index
        if (ta.hasValue(attrIndex)) {
            val resId = ta.getResourceId(attrIndex, 0)
            if (resId != 0) {
                val drawable = com.bumptech.glide.e_2.n(ctx, resId)
                if (drawable != null) {
                    return drawable
                }
            }
        }
        return ta.getDrawable(attrIndex)
    }

    /**
     * Returns -1 for an empty list.
     */
    @JvmStatic
    fun lastIndex(list: List<*>): Int {
        return list.size - 1
    }

    /**
     * Joins a date pattern and a time pattern with a space, both chosen by style 0 to 3, and
     * formats with Locale.US. For example, styles (2,3) give "MMM d, yyyy h:mm a". Any other style
     * throws IllegalArgumentException.
     */
    @JvmStatic
    fun getDateTimeFormat(dateStyle: Int, timeStyle: Int): SimpleDateFormat {
        val enum1 = dateStyle
        val enum2 = timeStyle
        val sb = StringBuilder()
        val datePattern = when (enum1) {
            0 -> "EEEE, MMMM d, yyyy"
            1 -> "MMMM d, yyyy"
            2 -> "MMM d, yyyy"
            3 -> "M/d/yy"
            else -> null
        } ?: throw IllegalArgumentException("Unknown DateFormat style: $enum1")

        sb.append(datePattern)
        sb.append(" ")

        val timePattern = when (enum2) {
            0 -> "h:mm:ss a z"
            1 -> "h:mm:ss a z"
            2 -> "h:mm:ss a"
            3 -> "h:mm a"
            else -> null
        } ?: throw IllegalArgumentException("Unknown DateFormat style: $enum2")

        sb.append(timePattern)
        return SimpleDateFormat(sb.toString(), Locale.US)
    }

    /**
     * Prefers the caller's URI if an activity is registered to receive it, then the custom-tab
     * redirect URI, and otherwise returns an empty string. So null comes only from the disabled
     * check or a logged failure.
     */
    @JvmStatic
    fun getValidRedirectUri(developerDefinedRedirectURI: String): String? {
        val r = developerDefinedRedirectURI
        if (CrashLogger.isDisabled(CommonUtils::class.java)) {
            return null
        }
        return try {
            if (UrlValidator.hasRedirectActivity(AppContextProvider.getApplicationContext(), r)) {
                r
            } else if (UrlValidator.hasRedirectActivity(AppContextProvider.getApplicationContext(), getCustomTabRedirectUri())) {
                getCustomTabRedirectUri()
            } else {
                ""
            }
        } catch (e: Throwable) {
            CrashLogger.logException(CommonUtils::class.java, e)
            null
        }
    }

    /**
     * Does nothing when no view has focus, because the focused view's window token is what the
     * input method manager needs to hide the keyboard.
     */
    @JvmStatic
    fun hideKeyboard(activity: FragmentActivity) {
        val act = activity
        val focusedView = act.currentFocus
        if (focusedView != null) {
            val service = act.getSystemService("input_method")
            // A service of another type is treated as missing rather than cast, so no
            // ClassCastException can arise here.
            val inputMethodManager =
                if (service is InputMethodManager) service else null
            inputMethodManager?.hideSoftInputFromWindow(focusedView.windowToken, 0)
        }
    }

    /**
     * Throws IllegalArgumentException when the two rectangles do not overlap; otherwise returns
     * their overlap, taking the inner edge on each side.
     */
    @JvmStatic
    fun intersectRects(rectA: Rect, rectB: Rect): Rect {
        val a = rectA
        val b = rectB
        val intersected = a.intersect(b)
        if (intersected) {
            return Rect(
                max(a.left, b.left),
                max(a.top, b.top),
                min(a.right, b.right),
                min(a.bottom, b.bottom)
            )
        }
        throw IllegalArgumentException("Given rects do not intersect $a <> $b")
    }

    /**
     * The threshold is inclusive: a font scale of exactly 1.3 counts as large.
     */
    @JvmStatic
    fun hasLargeFontScale(context: Context): Boolean {
        return context.resources.configuration.fontScale >= 1.3f
    }
}
