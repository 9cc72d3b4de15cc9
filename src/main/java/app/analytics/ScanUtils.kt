/*
 * Collects unrelated static helpers for card scanning, display geometry, next-action
 * authenticators, country data, Compose theme reads, analytics events, view invalidation, locales
 * and form sections, plus two small interface methods on instances. The helpers mostly stand
 * alone. logEventFromView builds an event bundle, has normalizeValueToSum on defaultInstance
 * rewrite its _valueToSum entry, and then hands the bundle to an executor. buildAuthenticator
 * builds a provider graph around a placeholder registry and fills the placeholder last.
 * getCountryByCode and getDialingCode read the same country table, and invalidateDisplayList keeps
 * its reflected handles in static ViewLayer fields across calls.
 */
package app.analytics

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.os.Bundle
import android.os.LocaleList
import android.util.Log
import android.view.DisplayCutout
import android.view.View
import androidx.compose.material.e0_2
import androidx.compose.material.m0_2
import androidx.compose.ui.platform.ViewLayer
import authenticators.RedirectAuthenticatorFactory
import authenticators.RegistryFactory
import authenticators.WebAuthenticatorFactory
import authmodules.NextActionModule
import bias.Factor
import bias.Scalar
import bias.Vector2
import callbacks.ValueProducer
import com.google.android.gms.internal.measurement.p7_2
import com.google.android.gms.internal.measurement.r7_2
import com.google.android.gms.internal.measurement.s7_2
import com.stripe.android.model.StripeIntent
import composition.ComposerApi
import crashguard.CrashLogger
import cropping.PreviewCrop
import datastore.CountryLookup
import eventmapping.JsonHolder
import eventqueue.EventRunnable
import flags.FlagSupplier
import formelements.BottomSheetPlanDetailsBinding
import formelements.FormElement
import formelements.FormSection
import formelements.FoundCountry
import formelements.IdentifierSpecFactory
import formelements.SectionBody
import formelements.UnknownCountry
import imaging.BitmapOps
import inject.CachedProviders
import inject.ConstantProvider
import inject.DelegatingProvider
import inject.ProviderMap
import inject.ProviderMapBuilder
import io.michaelrocks.libphonenumber.android.Phonemetadata.PhoneMetadata
import java.lang.reflect.Constructor
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.text.NumberFormat
import java.text.ParseException
import java.util.Locale
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import localeutil.ConfigLocales
import loggingmodules.LoggingModule
import mlinput.ImageNormalizer
import modulefactories.ModuleFactory
import pairfactories.PairFactory
import phonemeta.DescSelector
import scanning.ScanResult
import sdkstate.SdkEnvironment
import theme.ContentColorValue
import theme.ContentShapeValue
import theme.ElevationValue
import threeds.ThreeDs2AuthenticatorFactory
import valuesource.ValueSource

/**
 * Instances implement get for ValueSource and select for DescSelector and carry
 * normalizeValueToSum; the companion's helpers need no instance.
 */
class ScanUtils : ValueSource, DescSelector, FlagSupplier {

    companion object {
        const val MODE = 0

        /**
         * logEventFromView normalizes every bundle through this instance; normalizeValueToSum
         * checks CrashLogger with the instance, while logEventFromView checks it with the class.
         */
        @JvmField
        val defaultInstance = ScanUtils()

        @JvmField
        val secondInstance = ScanUtils()

        /**
         * Seven preset points on a grid where each axis runs from -1 to 1; x comes first, and y =
         * 1 is the top row, as TOP_CENTER (0, 1) shows.
         */
        @JvmField
        val BOTTOM_LEFT = Vector2(-1f, -1f)

        @JvmField
        val BOTTOM_CENTER = Vector2(0f, -1f)

        @JvmField
        val CENTER_LEFT = Vector2(-1f, 0f)

        @JvmField
        val CENTER = Vector2(0f, 0f)

        @JvmField
        val CENTER_RIGHT = Vector2(1f, 0f)

        @JvmField
        val TOP_CENTER = Vector2(0f, 1f)

        @JvmField
        val TOP_RIGHT = Vector2(1f, 1f)

        /**
         * Preset one-axis values at the two ends and the middle of the same -1 to 1 range.
         */
        @JvmField
        val SCALAR_MIN = Scalar(-1f)

        @JvmField
        val SCALAR_MID = Scalar(0f)

        @JvmField
        val SCALAR_MAX = Scalar(1f)

        @JvmField
        val FACTOR_MIN = Factor(-1f)

        @JvmField
        val FACTOR_MID = Factor(0f)

        init {
            Factor(1f)
        }

        @JvmField
        val sharedInstance = ScanUtils()

        /**
         * Returns the unsigned area of a triangle whose corners are packed as x1, y1, x2, y2, x3,
         * y3; an array shorter than six entries throws ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        fun triangleArea(v: FloatArray): Float {
            // Shoelace sum x1*y2 + x2*y3 + x3*y1 - (y1*x2 + y2*x3 + y3*x1) written with v0..v5;
            // e.g. corners (0,0), (4,0), (0,3) give 12, which is halved to 6.
            var r = v[0] * v[3] + v[1] * v[4] + v[2] * v[5] -
                    v[3] * v[4] - v[1] * v[2] - v[0] * v[5]
            r *= 0.5f
            // The sign only reflects the winding order of the corners, so it is dropped and the
            // area is never negative.
            return if (r < 0) -r else r
        }

        /**
         * Turns a camera frame into a ScanResult: it rejects a finder outside the preview, crops
         * the frame to the finder, scales the crop with BitmapOps.scale, and normalizes the
         * pixels.
         */
        @JvmStatic
        fun preprocessCardImage(cameraPreviewImage: Bitmap, previewBounds: Rect, cardFinder: Rect): ScanResult {
            // Every edge of the finder must lie on or inside the preview bounds, and touching
            // edges pass; e.g. a finder left of 10 with a preview left of 20 throws
            // IllegalArgumentException naming both rectangles.
            require(!(cardFinder.left < previewBounds.left
                    || cardFinder.right > previewBounds.right
                    || cardFinder.top < previewBounds.top
                    || cardFinder.bottom > previewBounds.bottom)
            ) { "View finder $cardFinder is outside preview image bounds $previewBounds" }

            // Crop
            val cropped = BitmapOps.crop(
                cameraPreviewImage,
                PreviewCrop.cropRect(previewBounds, cardFinder, BitmapOps.size(cameraPreviewImage))
            )

            // Scale
            val scaled = BitmapOps.scale(cropped, com.stripe.android.stripecardscan.payment.ml.b_2.f)
            // Normalization runs last, on the cropped and scaled bitmap, so only the finder region
            // at its scaled size reaches ScanResult.
            val image = ImageNormalizer(scaled, 127.5f, 128.5f)

            return ScanResult(image)
        }

        /**
         * Estimates the area an activity can draw in, in display coordinates. It starts from
         * window bounds read through reflection, then widens that rectangle over the navigation
         * bar and the display cutout wherever they sit flush with an edge. In multi-window mode
         * only the first step applies.
         */
        @JvmStatic
        fun getUsableDisplayRect(activity: Activity): Rect {
            val safeDisplayRect = Rect()
            val config = activity.getResources().getConfiguration()
            try {
                // windowConfiguration and its getters are reached by reflection; a missing member
                // or a failing call lands in the catch blocks below.
                val field = Configuration::class.java.getDeclaredField("windowConfiguration")
                field.isAccessible = true
                val windowConfig = field.get(config)
                // In multi-window mode the window's getBounds is used; otherwise getAppBounds is
                // used.
                if (activity.isInMultiWindowMode) {
                    val getBounds = windowConfig.javaClass.getDeclaredMethod("getBounds")
                    safeDisplayRect.set(getBounds.invoke(windowConfig) as Rect)
                } else {
                    val getAppBounds = windowConfig.javaClass.getDeclaredMethod("getAppBounds")
                    safeDisplayRect.set(getAppBounds.invoke(windowConfig) as Rect)
                }
            } catch (e: NoSuchFieldException) {
                // All four catch blocks log and fall back to the default display's getRectSize, so
                // the steps below start from a filled rectangle whichever reflective step failed.
                Log.w("c", e)
                activity.windowManager.defaultDisplay.getRectSize(safeDisplayRect)
            } catch (e: NoSuchMethodException) {
                Log.w("c", e)
                activity.windowManager.defaultDisplay.getRectSize(safeDisplayRect)
            } catch (e: IllegalAccessException) {
                Log.w("c", e)
                activity.windowManager.defaultDisplay.getRectSize(safeDisplayRect)
            } catch (e: InvocationTargetException) {
                Log.w("c", e)
                activity.windowManager.defaultDisplay.getRectSize(safeDisplayRect)
            }

            // Full display size
            val display = activity.windowManager.defaultDisplay
            val fullSize = Point()
            // getRealSize reports the whole display, including the system bars, and the
            // adjustments below compare the rectangle against it.
            display.getRealSize(fullSize)

            // Exclude nav bar
            if (!activity.isInMultiWindowMode) {
                val resources = activity.resources
                // The height comes from the platform dimen resource; when that resource is absent,
                // getIdentifier returns 0 and the height stays 0.
                val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
                var navBarHeight = 0
                if (resourceId > 0) {
                    navBarHeight = resources.getDimensionPixelSize(resourceId)
                }
                // Only the first matching side is widened. Example: on a 2400 px tall display,
                // bottom 2274 plus a 126 px bar gives 2400, so bottom becomes 2400.
                if (safeDisplayRect.bottom + navBarHeight == fullSize.y) {
                    safeDisplayRect.bottom += navBarHeight
                } else if (safeDisplayRect.right + navBarHeight == fullSize.x) {
                    safeDisplayRect.right += navBarHeight
                } else if (safeDisplayRect.left == navBarHeight) {
                    safeDisplayRect.left = 0
                }
            }

            // exclude notches
            if ((safeDisplayRect.width() < fullSize.x || safeDisplayRect.height() < fullSize.y)
                && !activity.isInMultiWindowMode
            ) {
                // Cutout handling runs only when the rectangle is still smaller than the display
                // on some axis and the window is not in multi-window mode.
                var displayCutout: DisplayCutout? = null
                try {
                    // DisplayInfo is built through its no-arg constructor, filled by the display's
                    // getDisplayInfo, and its displayCutout field is read, all by reflection. Any
                    // failure is logged and leaves displayCutout null, which skips the cutout
                    // step.
                    val clazz = Class.forName("android.view.DisplayInfo")
                    val constructor: Constructor<*> = clazz.getConstructor()
                    constructor.isAccessible = true
                    val displayInfo: Any = constructor.newInstance()
                    val args = arrayOf<Any>(displayInfo)
                    val getDisplayInfo = display.javaClass.getDeclaredMethod(
                        "getDisplayInfo",
                        displayInfo.javaClass
                    )
                    getDisplayInfo.setAccessible(true)
                    getDisplayInfo.invoke(display, *args)
                    val cutoutField = displayInfo.javaClass.getDeclaredField(
                        "displayCutout"
                    )
                    cutoutField.isAccessible = true
                    val rawDisplayCutout = cutoutField.get(displayInfo)
                    // The type check keeps a null or unexpected field value out of displayCutout.
                    if (rawDisplayCutout is DisplayCutout) {
                        displayCutout = rawDisplayCutout
                    }
                } catch (e: ClassNotFoundException) {
                    Log.w("c", e)
                } catch (e: NoSuchMethodException) {
                    Log.w("c", e)
                } catch (e: NoSuchFieldException) {
                    Log.w("c", e)
                } catch (e: IllegalAccessException) {
                    Log.w("c", e)
                } catch (e: InvocationTargetException) {
                    Log.w("c", e)
                } catch (e: InstantiationException) {
                    Log.w("c", e)
                }
                // A side is widened to the display edge only when the gap there equals that side's
                // safe inset; e.g. top 80 with safeInsetTop 80 becomes 0, while top 80 with an
                // inset of 60 stays.
                if (displayCutout != null) {
                    if (safeDisplayRect.left == displayCutout.safeInsetLeft) {
                        safeDisplayRect.left = 0
                    }
                    if (fullSize.x - safeDisplayRect.right == displayCutout.safeInsetRight) {
                        safeDisplayRect.right += displayCutout.safeInsetRight
                    }
                    if (safeDisplayRect.top == displayCutout.safeInsetTop) {
                        safeDisplayRect.top = 0
                    }
                    if (fullSize.y - safeDisplayRect.bottom == displayCutout.safeInsetBottom) {
                        safeDisplayRect.bottom += displayCutout.safeInsetBottom
                    }
                }
            }
            return safeDisplayRect
        }

        // Wires the authenticator providers together and returns the resulting registry.
        @JvmStatic
        fun buildAuthenticator(
            context: Context,
            stripeRepository: com.stripe.android.networking.a,
            threeDs1IntentReturnUrlMap: Map<String, @JvmSuppressWildcards String?>,
            productUsage: Set<String>,
            workContext: CoroutineContext,
            uiContext: CoroutineContext,
            valueProducer: ValueProducer,
            enableLogging: Boolean,
            hasBuyButton: Boolean,
            includePaymentSheetNextHandlers: Boolean
        ): com.stripe.android.payments.core.authentication.a {
            // These modules are plain instances shared by the factories below; each call of
            // buildAuthenticator builds a new provider graph around them.
            val nextActionModule = NextActionModule()
            val loggingModule = LoggingModule()
            // Stands in for the registry, which is built last. Providers created earlier take this
            // placeholder and reach the finished registry once its delegate is set.
            val authenticatorRegistry = DelegatingProvider()
            // registryLookup and sharedStarter depend on the placeholder, and contextDerived
            // depends on the context; these injection providers differ only in the integer passed
            // as the second argument.
            val registryLookup = CachedProviders.cached(
                com.stripe.android.customersheet.injection.a(authenticatorRegistry, 15)
            )
            val sharedStarter = CachedProviders.cached(
                com.stripe.android.customersheet.injection.a(registryLookup, 12)
            )
            val contextInstance = ConstantProvider.of(context)
            val contextDerived = CachedProviders.cached(
                com.stripe.android.customersheet.injection.a(contextInstance, 14)
            )
            val launcherFactory = CachedProviders.cached(PairFactory(authenticatorRegistry, contextDerived, 9))
            val loggingFlag = ConstantProvider.of(enableLogging)
            // Pairs the logging module's output, driven by enableLogging, with workContext; both
            // webAuthenticator and redirectAuthenticator take it.
            val requestExecutor = PairFactory.create(
                CachedProviders.cached(ModuleFactory.create(loggingModule, loggingFlag)),
                ConstantProvider.of(workContext)
            )
            val repositoryInstance = ConstantProvider.of(stripeRepository)
            val uiContextInstance = ConstantProvider.of(uiContext)
            val producerInstance = ConstantProvider.of(valueProducer)
            val buyButtonFlag = ConstantProvider.of(hasBuyButton)
            val webAuthenticator = CachedProviders.cached(
                WebAuthenticatorFactory(
                    launcherFactory,
                    registryLookup,
                    requestExecutor,
                    repositoryInstance,
                    loggingFlag,
                    uiContextInstance,
                    producerInstance,
                    buyButtonFlag
                )
            )
            val weChatSource = CachedProviders.cached(
                com.stripe.android.customersheet.injection.a(registryLookup, 13)
            )
            // Unlike the providers around it, weChatAuthenticator is not passed through
            // CachedProviders.cached; it combines nextActionModule with weChatSource.
            val weChatAuthenticator = ModuleFactory(nextActionModule, weChatSource, 1)
            val returnUrlMapInstance = ConstantProvider.of(threeDs1IntentReturnUrlMap)
            val redirectAuthenticator = CachedProviders.cached(
                RedirectAuthenticatorFactory(
                    launcherFactory,
                    requestExecutor,
                    repositoryInstance,
                    loggingFlag,
                    uiContextInstance,
                    returnUrlMapInstance,
                    producerInstance,
                    buyButtonFlag,
                    contextDerived
                )
            )
            // The Oxxo, Konbini and Boleto providers are built from the same redirectAuthenticator
            // and sharedStarter and differ only in the integer passed to PairFactory.
            val oxxoAuthenticator = CachedProviders.cached(PairFactory(redirectAuthenticator, sharedStarter, 8))
            val konbiniAuthenticator = CachedProviders.cached(PairFactory(redirectAuthenticator, sharedStarter, 7))
            val boletoAuthenticator = CachedProviders.cached(PairFactory(redirectAuthenticator, sharedStarter, 6))
            val threeDs2Config = CachedProviders.cached(ThreeDs2ConfigFactory.INSTANCE)
            val productUsageInstance = ConstantProvider.of(productUsage)
            val threeDs2Authenticator = CachedProviders.cached(
                ThreeDs2AuthenticatorFactory(threeDs2Config, loggingFlag, producerInstance, productUsageInstance)
            )
            // Maps each next-action class to its provider. Five classes share
            // redirectAuthenticator, and the WeChat, Oxxo, Konbini, Boleto and 3DS2 classes each
            // get their own.
            val mapBuilder = ProviderMapBuilder()
            mapBuilder.put(StripeIntent.NextActionData.WeChatPayRedirect::class.java, weChatAuthenticator)
            mapBuilder.put(StripeIntent.NextActionData.SdkData.Use3DS1::class.java, redirectAuthenticator)
            mapBuilder.put(StripeIntent.NextActionData.RedirectToUrl::class.java, redirectAuthenticator)
            mapBuilder.put(StripeIntent.NextActionData.AlipayRedirect::class.java, redirectAuthenticator)
            mapBuilder.put(StripeIntent.NextActionData.DisplayOxxoDetails::class.java, oxxoAuthenticator)
            mapBuilder.put(StripeIntent.NextActionData.DisplayKonbiniDetails::class.java, konbiniAuthenticator)
            mapBuilder.put(StripeIntent.NextActionData.DisplayBoletoDetails::class.java, boletoAuthenticator)
            mapBuilder.put(StripeIntent.NextActionData.CashAppRedirect::class.java, redirectAuthenticator)
            mapBuilder.put(StripeIntent.NextActionData.SwishRedirect::class.java, redirectAuthenticator)
            mapBuilder.put(StripeIntent.NextActionData.SdkData.Use3DS2::class.java, threeDs2Authenticator)
            // The cast requires the builder's entries to be a LinkedHashMap; any other map type
            // fails with ClassCastException.
            val authenticatorMap = ProviderMap(mapBuilder.entries as LinkedHashMap<*, *>)
            val includeHandlersFlag = ConstantProvider.of(includePaymentSheetNextHandlers)
            val registry = CachedProviders.cached(
                RegistryFactory(sharedStarter, webAuthenticator, authenticatorMap, includeHandlersFlag)
            )
            // The placeholder takes one delegate; a delegate already present throws
            // IllegalStateException rather than being replaced.
            if (authenticatorRegistry.delegate != null) {
                throw IllegalStateException()
            }
            authenticatorRegistry.delegate = registry
            // Once the delegate is set, reading the placeholder yields the registry built by
            // RegistryFactory, cast to the declared return type.
            return authenticatorRegistry.get() as com.stripe.android.payments.core.authentication.a
        }

        @JvmStatic
        fun getCountryByCode(countryCode: String): BottomSheetPlanDetailsBinding {
            // Codes are uppercased with the locale-independent uppercase(), so "de" and "DE" find
            // the same entry.
            val entry = BottomSheetPlanDetailsBinding.countries[countryCode.uppercase()]
            return if (entry != null) {
                FoundCountry(entry)
            } else {
                // The unmatched code is kept exactly as given, not uppercased.
                UnknownCountry(countryCode)
            }
        }

        @JvmStatic
        fun currentContentColor(composer: ComposerApi): ContentColorValue {
            // Each of these three readers casts the composer to the runtime composer class and
            // reads one key through it. A composer of another class, or a stored value of another
            // type, throws ClassCastException.
            return (composer as androidx.compose.runtime.d_2).l(androidx.compose.material.j_2.a) as ContentColorValue
        }

        @JvmStatic
        fun currentContentShape(composer: ComposerApi): ContentShapeValue {
            return (composer as androidx.compose.runtime.d_2).l(e0_2.a) as ContentShapeValue
        }

        @JvmStatic
        fun currentElevation(composer: ComposerApi): ElevationValue {
            return (composer as androidx.compose.runtime.d_2).l(m0_2.b) as ElevationValue
        }

        @JvmStatic
        fun logEventFromView(
            mapping: JsonHolder,
            view: View?,
            hostView: View?,
        ) {
            // While CrashLogger reports this class as crashing, events are dropped before any
            // bundle is built.
            if (CrashLogger.isCrashing(ScanUtils::class.java)) {
                return
            }
            // Any throwable from building, normalizing or submitting the event goes to
            // CrashLogger.handle and does not reach the caller.
            try {
                val appid = mapping.eventName
                val viewContent = CountryLookup.buildBundle(mapping, view, hostView)
                // The bundle is rewritten in place before it is submitted, so the queued runnable
                // gets the numeric _valueToSum.
                defaultInstance.normalizeValueToSum(viewContent)
                SdkEnvironment.executor().execute(EventRunnable(25, appid, viewContent))
            } catch (e: Throwable) {
                CrashLogger.handle(ScanUtils::class.java, e)
            }
        }

        @JvmStatic
        fun getDialingCode(countryCode: String): String? {
            // Uses the same uppercase lookup as getCountryByCode and returns null for a code
            // missing from the table.
            return BottomSheetPlanDetailsBinding.countries[countryCode.uppercase()]?.dialingCode
        }

        @JvmStatic
        fun invalidateDisplayList(view: View) {
            try {
                // The guard flag is set before the lookups, so they run at most once even if they
                // throw. Later calls reuse whatever handles were stored, and the safe calls skip
                // null handles.
                if (!ViewLayer.n0) {
                    ViewLayer.n0 = true
                    // getDeclaredMethod and getDeclaredField are themselves invoked through
                    // reflection on Class to find View.updateDisplayListIfDirty and
                    // View.mRecreateDisplayList.
                    val getDeclaredMethod =
                        Class::class.java.getDeclaredMethod(
                            "getDeclaredMethod",
                            String::class.java,
                            arrayOf<Class<*>>()::class.java
                        )
                    ViewLayer.l0 = getDeclaredMethod.invoke(
                        View::class.java,
                        "updateDisplayListIfDirty",
                        arrayOf<Class<*>>()
                    ) as Method?
                    val getDeclaredField =
                        Class::class.java.getDeclaredMethod("getDeclaredField", String::class.java)
                    ViewLayer.m0 = getDeclaredField.invoke(
                        View::class.java,
                        "mRecreateDisplayList"
                    ) as Field?
                    ViewLayer.l0?.isAccessible = true
                    ViewLayer.m0?.isAccessible = true
                }
                // The field is set to true on this view before the method is invoked, so the
                // following updateDisplayListIfDirty call runs with the flag already set.
                ViewLayer.m0?.setBoolean(view, true)
                ViewLayer.l0?.invoke(view)
            } catch (throwable: Throwable) {
                // Any failure, in the lookup or in the use, sets ViewLayer.o0 to true and is
                // otherwise swallowed.
                ViewLayer.o0 = true
            }
        }

        @JvmStatic
        fun setAppLocale(context: Context, locale: Locale) {
            // The JVM default locale is replaced on every call, even when the resource
            // configuration already matches and the method returns early.
            Locale.setDefault(locale)

            val resources = context.resources
            val currentConfig = resources.configuration

            // Only the primary locale is compared, so a matching primary with a different list of
            // further locales still returns here.
            if (ConfigLocales.primaryLocale(currentConfig) == locale) {
                return
            }

            val config = Configuration(resources.configuration)
            val defaultLocales = LocaleList.getDefault()
            // The chosen locale goes first, followed by the current defaults, and the set drops
            // repeats so LocaleList gets no duplicates. Example: fr with defaults [en-US, fr]
            // gives [fr, en-US].
            val appLocales = setOf(locale) + List(defaultLocales.size()) { defaultLocales[it] }
            config.setLocales(LocaleList(*appLocales.toTypedArray()))

            // updateConfiguration changes this Resources object in place; until then, the
            // Configuration copy above leaves the current one untouched.
            @Suppress("DEPRECATION")
            resources.updateConfiguration(config, resources.displayMetrics)
        }

        @JvmStatic
        fun createSection(title: Int?, sectionFieldElements: List<FormElement>): FormSection {
            // The section id is the first element's identifier value with "_section" appended, and
            // an empty list makes first() throw NoSuchElementException. Controllers keep the order
            // of the elements.
            return FormSection(
                IdentifierSpecFactory.create(sectionFieldElements.first().identifier().a + "_section"),
                sectionFieldElements,
                SectionBody(title, sectionFieldElements.map { it.fieldController() })
            )
        }
    }

    /**
     * Satisfies ValueSource with the result of r7_2.b.a(); a result that is not a Long throws
     * ClassCastException.
     */
    override fun get(): Any {
        p7_2.b.get() as s7_2 as r7_2
        return r7_2.b.a() as Long
    }

    /**
     * Satisfies DescSelector by returning the metadata's A0 value unchanged.
     */
    override fun select(metadata: PhoneMetadata): Any? {
        return metadata.A0
    }

    /**
     * Converts the bundle's string _valueToSum into a double in place and tags the bundle. It does
     * nothing while CrashLogger reports this instance as crashing, and it sends any throwable to
     * CrashLogger.
     */
    fun normalizeValueToSum(viewContent: Bundle) {
        if (CrashLogger.isCrashing(this)) {
            return
        }

        try {
            // getString returns null both for a missing key and for a value that is not a string,
            // so an already converted bundle keeps its double and only gets the tag.
            val valueString = viewContent.getString(
                "_valueToSum"
            )
            if (valueString != null) {
                // Convert value into a value to sum.
                var output = 0.0
                try {
                    // Finds the first number-like run: any leading signs, then digits, then groups
                    // of a separator plus digits. E.g. "Total: $1,234.50" matches "1,234.50". Text
                    // with no digits leaves output at 0.0.
                    val pattern = Pattern.compile("[-+]*\\d+([.,]\\d+)*([.,]\\d+)?", Pattern.MULTILINE)
                    val matcher = pattern.matcher(valueString)
                    if (matcher.find()) {
                        val firstMatch = matcher.group(0)
                        // The application resources' locale is preferred over the JVM default; any
                        // exception while reading it keeps the default.
                        var locale = Locale.getDefault()
                        try {
                            val resources = SdkEnvironment.applicationContext().getResources()
                            if (resources != null && resources.configuration != null && resources.configuration.locale != null) {
                                locale = resources.configuration.locale
                            }
                        } catch (e: Exception) {
                            // fall through and keep the default locale
                        }

                        // Parsing follows that locale's separators: with US English, "1,234.50"
                        // gives 1234.5, and parse stops at the first character it cannot use.
                        output = NumberFormat.getNumberInstance(locale).parse(firstMatch).toDouble()
                    }
                } catch (e: ParseException) {
                    // A match that the number format cannot parse from its start also stores 0.0.
                    output = 0.0
                }
                // The string is replaced by a double under the same key, so a value with no number
                // becomes 0.0 rather than being removed.
                viewContent.putDouble("_valueToSum", output)
            }

            // The _is_fb_codeless tag is set to "1" whether or not _valueToSum was present.
            viewContent.putString("_is_fb_codeless", "1")
        } catch (e: Throwable) {
            CrashLogger.handle(this, e)
        }
    }
}
