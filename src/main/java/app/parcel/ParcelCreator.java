/*
 * Rebuilds one of thirty object types from a Parcel, with the type fixed per instance by the kind
 * number given at construction. createFromParcel branches on kind and reads in one of three ways.
 * Kinds 0, 2 and 3 read a header-framed block of numbered fields through ParcelReader until its
 * end position, in any order. Kind 1 hands the Parcel to a constructor. The rest read values in a
 * fixed sequence straight off the Parcel, some through nested CREATORs. newArray uses the same
 * kind numbers to allocate typed arrays, so both switches must keep one kind-to-type mapping.
 */
package app.parcel;

import safeparcel.ParcelReader;

import android.app.PendingIntent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import checks.ArgChecks;

import com.google.android.gms.wallet.PaymentCardRecognitionIntentResponse;
import com.google.android.material.badge.BadgeState;
import com.google.firebase.dynamiclinks.internal.DynamicLinkData;
import com.google.firebase.messaging.RemoteMessage;
import com.miveza.esimcarrierapp.data.local.StoryContainerModel;
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.WeldeBexDeeplink;
import com.miveza.esimcarrierapp.ui.pages.main.weldebex.WeldeBexType;
import com.miveza.esimcarrierapp.utils.BundleType;
import com.miveza.esimcarrierapp.utils.MyESimBundleState;
import com.stripe.android.GooglePayJsonFactory;
import com.stripe.android.PaymentAuthConfig;
import com.stripe.android.PaymentConfiguration;
import com.stripe.android.PaymentIntentResult;
import com.stripe.android.PaymentSessionData;
import com.stripe.android.SetupIntentResult;
import com.stripe.android.cards.Bin;
import com.stripe.android.core.AppInfo;
import com.stripe.android.core.StripeError;
import com.stripe.android.core.model.Country;
import com.stripe.android.core.model.CountryCode;
import com.stripe.android.core.networking.ApiRequest;
import com.stripe.android.googlepaylauncher.GooglePayEnvironment;
import com.stripe.android.googlepaylauncher.GooglePayLauncher;
import com.stripe.android.googlepaylauncher.GooglePayLauncherContract;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher;
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherContractV2;
import com.stripe.android.link.LinkConfiguration;
import com.stripe.android.model.Address;
import com.stripe.android.model.BankStatuses;
import com.stripe.android.model.PaymentIntent;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.SetupIntent;
import com.stripe.android.model.ShippingInformation;
import com.stripe.android.model.ShippingMethod;
import com.stripe.android.model.StripeIntent;
import com.stripe.android.stripe3ds2.init.ui.StripeUiCustomization;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

/** Single implementation of {@link Parcelable.Creator} that builds one of several types, chosen by kind. */
public final class ParcelCreator implements Parcelable.Creator<Object> {
    /** Which object this creator builds. */
    public final int kind;

    /**
     * kind is stored with no range check. Values 0 to 28 pick a specific type, and any other
     * value, negative ones included, falls to the default branches that build BankStatuses objects
     * and arrays.
     */
    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    /**
     * Reads starting at the Parcel's current data position, and every read advances it. The fields
     * must be read in the same order and number the writer used. One extra, missing or reordered
     * read shifts every later value, so a change to how a type is written needs the same change
     * here.
     */
    @Override
    public Object createFromParcel(Parcel parcel) {
        // Set only by the header-framed kinds to the position where their block ends. The
        // fixed-sequence kinds never touch it.
        int end;
        switch (kind) {
            case 0: {
                PendingIntent pendingIntent = null;
                // readHeader consumes the block header and returns the end position that the loop
                // below compares against.
                end = ParcelReader.readHeader(parcel);
                // Each pass reads one field header and then either parses or skips that field, so
                // fields may arrive in any order. If field 1 never appears, pendingIntent stays
                // null and the response is built with null.
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // The char cast keeps only the low 16 bits of the header as the field number.
                    // A header of 0x00080001 therefore compares as 1, and the upper half is
                    // ignored by this test.
                    if ((char)(header) != 1) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        // If field 1 appears twice, the later value overwrites the earlier one, so
                        // the last one wins.
                        PendingIntent parsedIntent = (PendingIntent) ParcelReader.readParcelableField(parcel, header, PendingIntent.CREATOR);
                        pendingIntent = parsedIntent;
                    }
                }
                // Reached once dataPosition is at or beyond end, and given the same end value that
                // readHeader returned.
                ParcelReader.finishHeader(parcel, end);
                return new PaymentCardRecognitionIntentResponse(pendingIntent);
            }
            case 1:
                // All reading for this kind happens inside the BadgeState.State constructor, which
                // receives the Parcel directly.
                return new BadgeState.State(parcel);
            case 2: {
                String firstString = null;
                String secondString = null;
                long longValue = 0;
                Bundle bundle = null;
                Uri uri = null;
                end = ParcelReader.readHeader(parcel);
                // Each field whose number never appears before end keeps its default: 0 for the
                // int and the long, null for the strings, the bundle and the uri.
                int intValue = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Field numbers 1 to 6 map to the six constructor arguments in order. A header
                    // whose low 16 bits are 6 goes to the Uri reader, while 7 or 0 falls to the
                    // default branch and is skipped.
                    switch ((char)(header)) {
                        case 1:
                            firstString = ParcelReader.readStringField(parcel, header);
                            break;
                        case 2:
                            secondString = ParcelReader.readStringField(parcel, header);
                            break;
                        case 3:
                            intValue = ParcelReader.readIntField(parcel, header);
                            break;
                        case 4:
                            longValue = ParcelReader.readLongField(parcel, header);
                            break;
                        case 5:
                            bundle = ParcelReader.readBundleField(parcel, header);
                            break;
                        case 6:
                            Uri parsedUri = (Uri) ParcelReader.readParcelableField(parcel, header, Uri.CREATOR);
                            uri = parsedUri;
                            break;
                        // Unrecognised field numbers are consumed rather than rejected, so the
                        // loop still reaches end when extra fields are present.
                        default:
                            ParcelReader.skipUnknownField(parcel, header);
                            break;
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return new DynamicLinkData(firstString, secondString, intValue, longValue, bundle, uri);
            }
            case 3: {
                Bundle bundle = null;
                end = ParcelReader.readHeader(parcel);
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    // Only field 2 is read for this kind, and field 1 and every other number are
                    // skipped. With no field 2, the message is built from a null bundle.
                    if ((char)(header) != 2) {
                        ParcelReader.skipUnknownField(parcel, header);
                    } else {
                        Bundle parsedBundle = ParcelReader.readBundleField(parcel, header);
                        bundle = parsedBundle;
                    }
                }
                ParcelReader.finishHeader(parcel, end);
                return new RemoteMessage(bundle);
            }
            case 4: {
                ArgChecks.checkNotNullParameter(parcel, "parcel");
                final String firstString = parcel.readString();
                final String secondString = parcel.readString();
                // The first int comes before the presence marker, so the marker is the fourth
                // value in the stream for this kind.
                final int firstInt = parcel.readInt();
                final Integer optionalInt;
                // A marker int precedes the optional value. A marker of 0 means null and no value
                // int follows; any other marker means the next int is the value. Example: the
                // sequence 1, 42, 7 gives optionalInt 42 and lastInt 7, while 0, 7 gives null and
                // lastInt 7.
                if (parcel.readInt() == 0) {
                    optionalInt = null;
                } else {
                    optionalInt = parcel.readInt();
                }
                final int lastInt = parcel.readInt();
                return new StoryContainerModel(firstString, secondString, firstInt, optionalInt, lastInt);
            }
            case 5: {
                ArgChecks.checkNotNullParameter(parcel, "parcel");
                // Enum constants travel as their names. valueOf throws IllegalArgumentException
                // for a name with no matching constant and NullPointerException when the string
                // read is null.
                final WeldeBexType type = WeldeBexType.valueOf(
               parcel.readString());
                final String value = parcel.readString();
                return new WeldeBexDeeplink(type, value);
            }
            case 6: {
                ArgChecks.checkNotNullParameter(parcel, "parcel");
                // This kind and kind 7 return an existing enum constant rather than a new object,
                // so the same name always yields the same instance.
                return BundleType.valueOf(parcel.readString());
            }
            case 7: {
                ArgChecks.checkNotNullParameter(parcel, "parcel");
                return MyESimBundleState.valueOf(parcel.readString());
            }
            case 8: {
                ArgChecks.checkNotNullParameter(parcel, "parcel");
                final String value = parcel.readString();
                return new GooglePayJsonFactory.MerchantInfo(value);
            }
            case 9: {
                ArgChecks.checkNotNullParameter(parcel, "parcel");
                // Booleans travel as ints, and any nonzero value reads as true: 0 gives false,
                // while 1 or -1 give true.
                final boolean firstFlag = parcel.readInt() != 0;
                final int count = parcel.readInt();
                // The count is read before the elements. A negative count makes the LinkedHashSet
                // constructor throw IllegalArgumentException. Repeated strings collapse into one
                // entry, and the set keeps first-seen order.
                final Set<String> values = new LinkedHashSet<String>(count);
                // The loop test uses != rather than <, so it runs exactly count times for any
                // non-negative count.
                for (int i = 0; i != count; ++i) {
                    values.add(parcel.readString());
                }
                final boolean lastFlag = parcel.readInt() != 0;
                return new GooglePayJsonFactory.ShippingAddressParameters(firstFlag, values, lastFlag);
            }
            case 10: {
                ArgChecks.checkNotNullParameter(parcel, "parcel");
                final int intValue = parcel.readInt();
                // The nested CREATOR reads its fields right after the int from the same Parcel, so
                // its layout is part of this kind's layout.
                final PaymentAuthConfig.Stripe3ds2UiCustomization uiCustomization = PaymentAuthConfig.Stripe3ds2UiCustomization.CREATOR.createFromParcel(parcel);
                return new PaymentAuthConfig.Stripe3ds2Config(intValue, uiCustomization);
            }
            case 11: {
                ArgChecks.checkNotNullParameter(parcel, "parcel");
                // readParcelable reads the class name stored in the Parcel and uses this class
                // loader to find that class. A value written as null comes back as null, and the
                // cast then passes null to the constructor.
                final StripeUiCustomization stripeUiCustomization = (StripeUiCustomization)parcel.readParcelable(PaymentAuthConfig.Stripe3ds2UiCustomization.class
                .getClassLoader());
                return new PaymentAuthConfig.Stripe3ds2UiCustomization(stripeUiCustomization);
            }
            case 12: {
                ArgChecks.checkNotNullParameter(parcel, "parcel");
                final String firstString = parcel.readString();
                final String secondString = parcel.readString();
                return new PaymentConfiguration(firstString, secondString);
            }
            case 13: {
                ArgChecks.checkNotNullParameter(parcel, "parcel");
                // The PaymentIntent is read first by its own CREATOR, and the int and string that
                // follow it are read only after that CREATOR has consumed its data.
                final PaymentIntent paymentIntent = PaymentIntent.CREATOR.createFromParcel(parcel);
                final int intValue = parcel.readInt();
                final String text = parcel.readString();
                return new PaymentIntentResult(paymentIntent, intValue, text);
            }
            case 14: {
                ArgChecks.checkNotNullParameter(parcel, "parcel");
                final boolean firstFlag = parcel.readInt() != 0;
                final boolean secondFlag = parcel.readInt() != 0;
                final long firstLong = parcel.readLong();
                final long secondLong = parcel.readLong();
                // Each of the three nested objects has its own marker int read just before it, and
                // a 0 skips that CREATOR call entirely. The order is shipping information,
                // shipping method, then payment method, and it must match the writer.
                final ShippingInformation shippingInformation = (parcel.readInt() == 0) ? null : ShippingInformation.CREATOR.createFromParcel(parcel);
                final ShippingMethod shippingMethod = (parcel.readInt() == 0) ? null : ShippingMethod.CREATOR.createFromParcel(parcel);
                final PaymentMethod paymentMethod = (parcel.readInt() == 0) ? null : PaymentMethod.CREATOR.createFromParcel(parcel);
                // The last flag follows all three nested objects, so where it sits depends on
                // which markers were nonzero and how much each CREATOR consumed.
                final boolean lastFlag = parcel.readInt() != 0;
                return new PaymentSessionData(firstFlag, secondFlag, firstLong, secondLong, shippingInformation, shippingMethod, paymentMethod, lastFlag);
            }
            case 15: {
                ArgChecks.checkNotNullParameter(parcel, "parcel");
                // Same layout as kind 13, with a SetupIntent in place of the PaymentIntent.
                final SetupIntent setupIntent = SetupIntent.CREATOR.createFromParcel(parcel);
                final int intValue = parcel.readInt();
                final String text = parcel.readString();
                return new SetupIntentResult(setupIntent, intValue, text);
            }
            case 16: {
                ArgChecks.checkNotNullParameter(parcel, "parcel");
                final String value = parcel.readString();
                return new Bin(value);
            }
            case 17: {
                ArgChecks.checkNotNullParameter(parcel, "parcel");
                final String firstString = parcel.readString();
                final String secondString = parcel.readString();
                final String thirdString = parcel.readString();
                final String fourthString = parcel.readString();
                return new AppInfo(firstString, secondString, thirdString, fourthString);
            }
            case 18: {
                ArgChecks.checkNotNullParameter(parcel, "parcel");
                final String firstString = parcel.readString();
                final String secondString = parcel.readString();
                final String thirdString = parcel.readString();
                final String fourthString = parcel.readString();
                final String fifthString = parcel.readString();
                final String sixthString = parcel.readString();
                final String seventhString = parcel.readString();
                Map<String, String> stringMap;
                // The map is nullable. A 0 marker gives null with no count read; otherwise a count
                // and that many key-value string pairs follow.
                if (parcel.readInt() == 0) {
                    stringMap = null;
                } else {
                    final int count = parcel.readInt();
                    final LinkedHashMap<String, String> readMap = new LinkedHashMap<String, String>(count);
                    for (int i = 0; i != count; ++i) {
                        // Java evaluates arguments left to right, so each key is read before its
                        // value. A repeated key keeps its first position in the map but takes the
                        // later value.
                        readMap.put(parcel.readString(), parcel.readString());
                    }
                    stringMap = readMap;
                }
                return new StripeError(firstString, secondString, thirdString, fourthString, fifthString, sixthString, seventhString, stringMap);
            }
            case 19: {
                ArgChecks.checkNotNullParameter(parcel, "parcel");
                // The country code comes first, through CountryCode.CREATOR, and only then the
                // string.
                final CountryCode countryCode = CountryCode.CREATOR.createFromParcel(parcel);
                final String text = parcel.readString();
                return new Country(countryCode, text);
            }
            case 20: {
                ArgChecks.checkNotNullParameter(parcel, "parcel");
                final String value = parcel.readString();
                return new CountryCode(value);
            }
            case 21: {
                ArgChecks.checkNotNullParameter(parcel, "parcel");
                final String firstString = parcel.readString();
                final String secondString = parcel.readString();
                final String thirdString = parcel.readString();
                return new ApiRequest.Options(firstString, secondString, thirdString);
            }
            case 22: {
                ArgChecks.checkNotNullParameter(parcel, "parcel");
                // Same valueOf rule as kind 5: an unknown or null environment name throws before
                // any later field is read.
                final GooglePayEnvironment environment = GooglePayEnvironment.valueOf(parcel.readString());
                final String firstString = parcel.readString();
                final String secondString = parcel.readString();
                final boolean firstFlag = parcel.readInt() != 0;
                // The billing config sits between the first flag and the last two, so those two
                // flags are read correctly only if its CREATOR consumes exactly its own data.
                final GooglePayLauncher.BillingAddressConfig billingAddressConfig = GooglePayLauncher.BillingAddressConfig.CREATOR.createFromParcel(parcel);
                final boolean secondFlag = parcel.readInt() != 0;
                final boolean thirdFlag = parcel.readInt() != 0;
                return new GooglePayLauncher.Config(environment, firstString, secondString, firstFlag, billingAddressConfig, secondFlag, thirdFlag);
            }
            case 23: {
                ArgChecks.checkNotNullParameter(parcel, "parcel");
                final String firstString = parcel.readString();
                // The config is read between the two strings, so the second string starts where
                // the config's CREATOR stopped.
                final GooglePayLauncher.Config config = GooglePayLauncher.Config.CREATOR.createFromParcel(parcel);
                final String secondString = parcel.readString();
                return new GooglePayLauncherContract.PaymentIntentArgs(firstString, config, secondString);
            }
            case 24: {
                ArgChecks.checkNotNullParameter(parcel, "parcel");
                final String firstString = parcel.readString();
                final GooglePayLauncher.Config config = GooglePayLauncher.Config.CREATOR.createFromParcel(parcel);
                final String secondString = parcel.readString();
                Long optionalLong;
                // Same marker pattern as kind 4, but the value after a nonzero marker is a long. A
                // marker of 1 followed by a long gives that long, while 0 gives null with nothing
                // more consumed before the third string.
                if (parcel.readInt() == 0) {
                    optionalLong = null;
                } else {
                    optionalLong = parcel.readLong();
                }
                final String thirdString = parcel.readString();
                return new GooglePayLauncherContract.SetupIntentArgs(firstString, config, secondString, optionalLong, thirdString);
            }
            case 25: {
                ArgChecks.checkNotNullParameter(parcel, "parcel");
                final GooglePayEnvironment environment = GooglePayEnvironment.valueOf(parcel.readString());
                final String firstString = parcel.readString();
                final String secondString = parcel.readString();
                final boolean firstFlag = parcel.readInt() != 0;
                final GooglePayPaymentMethodLauncher.BillingAddressConfig billingAddressConfig = GooglePayPaymentMethodLauncher.BillingAddressConfig.CREATOR.createFromParcel(parcel);
                final boolean secondFlag = parcel.readInt() != 0;
                final boolean thirdFlag = parcel.readInt() != 0;
                return new GooglePayPaymentMethodLauncher.Config(environment, firstString, secondString, firstFlag, billingAddressConfig, secondFlag, thirdFlag);
            }
            case 26: {
                ArgChecks.checkNotNullParameter(parcel, "parcel");
                // Unlike kind 23, the config comes first here, before the strings and the long.
                final GooglePayPaymentMethodLauncher.Config config = GooglePayPaymentMethodLauncher.Config.CREATOR.createFromParcel(parcel);
                final String firstString = parcel.readString();
                final long longValue = parcel.readLong();
                final String secondString = parcel.readString();
                final String thirdString = parcel.readString();
                return new GooglePayPaymentMethodLauncherContractV2.Args(config, firstString, longValue, secondString, thirdString);
            }
            case 27: {
                ArgChecks.checkNotNullParameter(parcel, "parcel");
                // The intent's concrete class is named in the Parcel and looked up through the
                // LinkConfiguration class loader. The cast then requires it to be a StripeIntent.
                final StripeIntent stripeIntent = (StripeIntent)parcel.readParcelable(LinkConfiguration.class.getClassLoader());
                final String firstString = parcel.readString();
                final String secondString = parcel.readString();
                final String thirdString = parcel.readString();
                final String fourthString = parcel.readString();
                final String fifthString = parcel.readString();
                final String sixthString = parcel.readString();
                Map parcelableMap;
                if (parcel.readInt() == 0) {
                    parcelableMap = null;
                } else {
                    final int count = parcel.readInt();
                    final LinkedHashMap readMap = new LinkedHashMap(count);
                    for (int i = 0; i != count; ++i) {
                        // Each key is a Parcelable read with its own stored class name, and each
                        // value is a string, read key then value. The map is raw, so no key type
                        // is checked at this point.
                        readMap.put(parcel.readParcelable(LinkConfiguration.class.getClassLoader()), parcel.readString());
                    }
                    parcelableMap = readMap;
                }
                // The flag follows the map, or follows the marker directly when the map was null.
                final boolean flag = parcel.readInt() != 0;
                return new LinkConfiguration(stripeIntent, firstString, secondString, thirdString, fourthString, fifthString, sixthString, parcelableMap, flag);
            }
            case 28: {
                ArgChecks.checkNotNullParameter(parcel, "parcel");
                final String firstString = parcel.readString();
                final String secondString = parcel.readString();
                final String thirdString = parcel.readString();
                final String fourthString = parcel.readString();
                final String fifthString = parcel.readString();
                final String sixthString = parcel.readString();
                return new Address(firstString, secondString, thirdString, fourthString, fifthString, sixthString);
            }
            // Every kind outside 0 to 28 lands here, negative ones included.
            default: {
                ArgChecks.checkNotNullParameter(parcel, "parcel");
                // There is no presence marker for this kind: the count comes first. A negative
                // count makes the LinkedHashMap constructor throw IllegalArgumentException.
                final int count = parcel.readInt();
                final LinkedHashMap<String, Boolean> statuses = new LinkedHashMap<String, Boolean>(count);
                for (int i = 0; i != count; ++i) {
                    // Each entry is a string key then an int flag, with nonzero meaning true. A
                    // repeated key keeps its first position and takes the later flag.
                    statuses.put(parcel.readString(), parcel.readInt() != 0);
                }
                return new BankStatuses(statuses);
            }
        }
    }

    /**
     * Returns an array whose element type matches what createFromParcel builds for the same kind.
     * Storing an object of another type in it would throw ArrayStoreException.
     */
    @Override
    public Object[] newArray(int size) {
        // These case numbers must stay identical to those in createFromParcel. A new kind has to
        // be added to both switches with the same number.
        switch (kind) {
            case 0: return new PaymentCardRecognitionIntentResponse[size];
            case 1: return new BadgeState.State[size];
            case 2: return new DynamicLinkData[size];
            case 3: return new RemoteMessage[size];
            case 4: return new StoryContainerModel[size];
            case 5: return new WeldeBexDeeplink[size];
            case 6: return new BundleType[size];
            case 7: return new MyESimBundleState[size];
            case 8: return new GooglePayJsonFactory.MerchantInfo[size];
            case 9: return new GooglePayJsonFactory.ShippingAddressParameters[size];
            case 10: return new PaymentAuthConfig.Stripe3ds2Config[size];
            case 11: return new PaymentAuthConfig.Stripe3ds2UiCustomization[size];
            case 12: return new PaymentConfiguration[size];
            case 13: return new PaymentIntentResult[size];
            case 14: return new PaymentSessionData[size];
            case 15: return new SetupIntentResult[size];
            case 16: return new Bin[size];
            case 17: return new AppInfo[size];
            case 18: return new StripeError[size];
            case 19: return new Country[size];
            case 20: return new CountryCode[size];
            case 21: return new ApiRequest.Options[size];
            case 22: return new GooglePayLauncher.Config[size];
            case 23: return new GooglePayLauncherContract.PaymentIntentArgs[size];
            case 24: return new GooglePayLauncherContract.SetupIntentArgs[size];
            case 25: return new GooglePayPaymentMethodLauncher.Config[size];
            case 26: return new GooglePayPaymentMethodLauncherContractV2.Args[size];
            case 27: return new LinkConfiguration[size];
            case 28: return new Address[size];
            // As in createFromParcel, any unlisted kind gets a BankStatuses array. A negative size
            // throws NegativeArraySizeException.
            default: return new BankStatuses[size];
        }
    }
}
