/*
 * Maps layout resource ids and view tags to binding objects for the data-binding runtime behind
 * DataBinderMapper. An R.layout id is first turned into a small internal number through
 * INTERNAL_LAYOUT_ID_LOOKUP. getDataBinder then switches on that number, checks that the root view
 * carries the matching "layout/<name>_0" tag and constructs the binding class for that layout.
 * getLayoutId runs the other way, from a tag string back to an R.layout id, and
 * convertBrIdToString turns a BR field id into its name; both read static tables in private nested
 * classes. collectDependencies returns two further mappers from library packages.
 */
package com.miveza.esimcarrierapp;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.databinding.NotificationsItemBinding;
import app.databinding.LoginPromptBinding;
import app.databinding.RegionCardBinding;
import app.databinding.TransactionHistoryItemBinding;
import app.databinding.BannerCardBinding;
import app.databinding.SignInFormBinding;
import app.databinding.PlanDetailsBinding;
import app.databinding.BundleItemBinding;
import app.databinding.TransactionHistoryBinding;
import app.databinding.WalletReceivedBinding;
import app.databinding.BaseFragmentBindingImpl;
import app.databinding.BundleRegionBinding;
import app.databinding.RewardsBannerBinding;
import app.databinding.SelectableItemBinding;
import app.databinding.IconTextItemBinding;
import app.databinding.PaymentSuccessBindingImpl;
import app.databinding.SpacerTextBindingImpl;
import app.databinding.TextImageItemBinding;
import app.databinding.BundleCardBindingImpl;
import app.databinding.PlanDetailsBindingImpl;
import app.databinding.LinearItemBinding;
import app.databinding.BundleDetailBinding;
import app.databinding.PaymentSuccessBinding;
import app.databinding.UsageNotificationItemBinding;
import app.databinding.LoginPromoBinding;
import app.databinding.BundleCardBinding;
import app.databinding.PromoDialogBinding;
import app.databinding.EsimCardBinding;
import app.databinding.InfoDialogBinding;
import app.databinding.BalanceBinding;
import app.databinding.WalletCardBinding;
import app.databinding.ShimmerListBinding;
import app.databinding.HistoryItemBinding;
import app.databinding.EsimStatusBinding;
import app.databinding.WalletBinding;
import app.databinding.PromoBannerBinding;
import app.databinding.IntroBindingImpl;
import app.databinding.OtpBindingImpl;
import app.databinding.BundleUsageBindingImpl;
import app.databinding.BundlesSearchBindingImpl;
import app.databinding.NotificationShimmerBindingImpl;
import app.databinding.NotificationListBindingImpl;
import app.databinding.FragmentProfileBindingImpl;
import app.databinding.CountryItemBinding;
import app.databinding.NotificationItemBinding;
import app.databinding.WalletReceivedItemBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and filled once in a static initializer, so any
 * number of instances share the same lookups and the overridden methods only read them. To
 * register a new layout, four places must stay in step: a LAYOUT_ constant, its entry in
 * INTERNAL_LAYOUT_ID_LOOKUP, a case in the single-view getDataBinder switch, and its tag in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run densely from 1 to 46 with no gaps and no repeats. Zero is never
   * assigned, because getDataBinder treats 0 as "layout not handled here". Any new constant must
   * therefore be positive and distinct from the others, or two layouts would land in the same
   * switch case.
   */
  private static final int LAYOUT_ACTIVITYTOPUP = 1;

  private static final int LAYOUT_BOTTOMSHEETAFFILIATIONPROGRAMREWARD = 2;

  private static final int LAYOUT_BOTTOMSHEETCASHBACK = 3;

  private static final int LAYOUT_BOTTOMSHEETCHECKOUTWALLET = 4;

  private static final int LAYOUT_BOTTOMSHEETCONSUMPTIONDETAILS = 5;

  private static final int LAYOUT_BOTTOMSHEETDISCOUNTREWARD = 6;

  private static final int LAYOUT_BOTTOMSHEETENTEREDDRAW = 7;

  private static final int LAYOUT_BOTTOMSHEETESIMPLANDETAILS = 8;

  private static final int LAYOUT_BOTTOMSHEETLOGINTORECEIVEGIFT = 9;

  private static final int LAYOUT_BOTTOMSHEETPAYMENTSUCCESSFUL = 10;

  private static final int LAYOUT_BOTTOMSHEETPLANDETAILS = 11;

  private static final int LAYOUT_BOTTOMSHEETQRDETAILS = 12;

  private static final int LAYOUT_BOTTOMSHEETREDEEMEDAMOUNT = 13;

  private static final int LAYOUT_BOTTOMSHEETTOPUPPLANLOWBALANCE = 14;

  private static final int LAYOUT_CELLCASHBACK = 15;

  private static final int LAYOUT_CELLCONSUMPTIONBANNER = 16;

  private static final int LAYOUT_CELLCOUNTRYPLANCARD = 17;

  private static final int LAYOUT_CELLCOUNTRYROW = 18;

  private static final int LAYOUT_CELLCOUNTRYROWSHIMMER = 19;

  private static final int LAYOUT_CELLGLOBALCARD = 20;

  private static final int LAYOUT_CELLGLOBALCARDSHIMMER = 21;

  private static final int LAYOUT_CELLLANGUAGEITEM = 22;

  private static final int LAYOUT_CELLLISTERROR = 23;

  private static final int LAYOUT_CELLLISTLOADER = 24;

  private static final int LAYOUT_CELLLOWBALANCE = 25;

  private static final int LAYOUT_CELLMYESIM = 26;

  private static final int LAYOUT_CELLMYESIMSHIMMER = 27;

  private static final int LAYOUT_CELLMYESIMSHIMMERLIST = 28;

  private static final int LAYOUT_CELLMYESIMEMPTY = 29;

  private static final int LAYOUT_CELLNOREWARDSYET = 30;

  private static final int LAYOUT_CELLNOTIFICATIONSHIMMER = 31;

  private static final int LAYOUT_CELLNOTIFICATIONSHIMMERLIST = 32;

  private static final int LAYOUT_CELLNOTIFICATIONS = 33;

  private static final int LAYOUT_CELLNOTIFICATIONSEMPTY = 34;

  private static final int LAYOUT_CELLPLANHISTORY = 35;

  private static final int LAYOUT_CELLREFERANDEARN = 36;

  private static final int LAYOUT_CELLREFERANDEARNBANNER = 37;

  private static final int LAYOUT_CELLREGIONPLANCARD = 38;

  private static final int LAYOUT_CELLREWARDSBANNER = 39;

  private static final int LAYOUT_CELLSECRETITEM = 40;

  private static final int LAYOUT_CELLSUPPORTEDCOUNTRY = 41;

  private static final int LAYOUT_CELLTOPUPPLAN = 42;

  private static final int LAYOUT_FRAGMENTMYWALLET = 43;

  private static final int LAYOUT_FRAGMENTOTP = 44;

  private static final int LAYOUT_FRAGMENTPROFILE = 45;

  private static final int LAYOUT_FRAGMENTSIGNIN = 46;

  /**
   * Translates an R.layout resource id into one of the LAYOUT_ numbers above. The capacity of 46
   * matches the number of puts below. The table is public and mutable, so anything that writes to
   * it changes which binding getDataBinder builds.
   */
  public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(46);

  static {
    // Each put pairs one layout resource with one internal number, and the order of the puts does
    // not matter. SparseIntArray keeps only the last value per key, so if two layouts ever shared
    // a resource id, the later put would win.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_top_up, LAYOUT_ACTIVITYTOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_affiliation_program_reward, LAYOUT_BOTTOMSHEETAFFILIATIONPROGRAMREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_cashback, LAYOUT_BOTTOMSHEETCASHBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_checkout_wallet, LAYOUT_BOTTOMSHEETCHECKOUTWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_consumption_details, LAYOUT_BOTTOMSHEETCONSUMPTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_discount_reward, LAYOUT_BOTTOMSHEETDISCOUNTREWARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_entered_draw, LAYOUT_BOTTOMSHEETENTEREDDRAW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_esim_plan_details, LAYOUT_BOTTOMSHEETESIMPLANDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_login_to_receive_gift, LAYOUT_BOTTOMSHEETLOGINTORECEIVEGIFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_payment_successful, LAYOUT_BOTTOMSHEETPAYMENTSUCCESSFUL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_plan_details, LAYOUT_BOTTOMSHEETPLANDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_qr_details, LAYOUT_BOTTOMSHEETQRDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_redeemed_amount, LAYOUT_BOTTOMSHEETREDEEMEDAMOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_sheet_top_up_plan_low_balance, LAYOUT_BOTTOMSHEETTOPUPPLANLOWBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_cashback, LAYOUT_CELLCASHBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_consumption_banner, LAYOUT_CELLCONSUMPTIONBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_country_plan_card, LAYOUT_CELLCOUNTRYPLANCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_country_row, LAYOUT_CELLCOUNTRYROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_country_row_shimmer, LAYOUT_CELLCOUNTRYROWSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_global_card, LAYOUT_CELLGLOBALCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_global_card_shimmer, LAYOUT_CELLGLOBALCARDSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_language_item, LAYOUT_CELLLANGUAGEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_list_error, LAYOUT_CELLLISTERROR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_list_loader, LAYOUT_CELLLISTLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_low_balance, LAYOUT_CELLLOWBALANCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_my_esim, LAYOUT_CELLMYESIM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_my_esim_shimmer, LAYOUT_CELLMYESIMSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_my_esim_shimmer_list, LAYOUT_CELLMYESIMSHIMMERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_myesim_empty, LAYOUT_CELLMYESIMEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_no_rewards_yet, LAYOUT_CELLNOREWARDSYET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_notification_shimmer, LAYOUT_CELLNOTIFICATIONSHIMMER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_notification_shimmer_list, LAYOUT_CELLNOTIFICATIONSHIMMERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_notifications, LAYOUT_CELLNOTIFICATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_notifications_empty, LAYOUT_CELLNOTIFICATIONSEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_plan_history, LAYOUT_CELLPLANHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_refer_and_earn, LAYOUT_CELLREFERANDEARN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_refer_and_earn_banner, LAYOUT_CELLREFERANDEARNBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_region_plan_card, LAYOUT_CELLREGIONPLANCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_rewards_banner, LAYOUT_CELLREWARDSBANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_secret_item, LAYOUT_CELLSECRETITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_supported_country, LAYOUT_CELLSUPPORTEDCOUNTRY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.cell_topup_plan, LAYOUT_CELLTOPUPPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_wallet, LAYOUT_FRAGMENTMYWALLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_otp, LAYOUT_FRAGMENTOTP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile, LAYOUT_FRAGMENTPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_signin, LAYOUT_FRAGMENTSIGNIN);
  }

  /**
   * Builds a fresh two-element list on every call, so callers may keep or change the returned list
   * without touching this mapper. The list holds one mapper from the androidx base adapters
   * package and one from the Epoxy data-binding package, each newly constructed per call.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold. Because no LAYOUT_ constant is 0,
    // an unknown layoutId always yields 0 here.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Skipping both the tag check and the switch for 0 is what lets an unhandled layout reach the
    // final return null instead of throwing.
    if(localizedLayoutId > 0) {
      // The tag is read before the switch because every case compares against it. A missing tag is
      // reported with a plain RuntimeException, while a present but different tag gets the more
      // specific IllegalArgumentException inside each case.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag, "layout/" plus the layout name plus "_0", compared with
      // String.equals, so a tag that is not a String or differs in any character is rejected.
      // Trace for cell_my_esim: INTERNAL_LAYOUT_ID_LOOKUP maps it to 26, case LAYOUT_CELLMYESIM
      // matches, and a tag of "layout/cell_my_esim_0" returns a new BundleCardBinding. A tag of
      // "layout/cell_my_esim_shimmer_0" would throw, because the shimmer tag belongs to case 27.
      switch(localizedLayoutId) {
        // The binding class built in each case need not share its layout's name; here
        // activity_top_up yields a BundleDetailBinding. Go by the pairing in the case, not by the
        // class name, when tracing which binding a layout gets.
        case  LAYOUT_ACTIVITYTOPUP: {
          if("layout/activity_top_up_0".equals(tag)) {
            return new BundleDetailBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_top_up is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETAFFILIATIONPROGRAMREWARD: {
          if("layout/bottom_sheet_affiliation_program_reward_0".equals(tag)) {
            return new PromoDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_affiliation_program_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCASHBACK: {
          if("layout/bottom_sheet_cashback_0".equals(tag)) {
            return new InfoDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_cashback is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCHECKOUTWALLET: {
          if("layout/bottom_sheet_checkout_wallet_0".equals(tag)) {
            return new WalletCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_checkout_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETCONSUMPTIONDETAILS: {
          if("layout/bottom_sheet_consumption_details_0".equals(tag)) {
            return new BundleUsageBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_consumption_details is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETDISCOUNTREWARD: {
          if("layout/bottom_sheet_discount_reward_0".equals(tag)) {
            return new WalletReceivedItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_discount_reward is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETENTEREDDRAW: {
          if("layout/bottom_sheet_entered_draw_0".equals(tag)) {
            return new LoginPromptBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_entered_draw is invalid. Received: " + tag);
        }
        // Two different layouts use two related but distinct classes:
        // bottom_sheet_esim_plan_details builds PlanDetailsBinding, while
        // bottom_sheet_plan_details further down builds PlanDetailsBindingImpl. Swapping them
        // would hand a layout a binding made for the other view tree.
        case  LAYOUT_BOTTOMSHEETESIMPLANDETAILS: {
          if("layout/bottom_sheet_esim_plan_details_0".equals(tag)) {
            return new PlanDetailsBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_esim_plan_details is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETLOGINTORECEIVEGIFT: {
          if("layout/bottom_sheet_login_to_receive_gift_0".equals(tag)) {
            return new WalletReceivedBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_login_to_receive_gift is invalid. Received: " + tag);
        }
        // bottom_sheet_payment_successful builds PaymentSuccessBindingImpl, while
        // bottom_sheet_qr_details two cases later builds the separate PaymentSuccessBinding class.
        case  LAYOUT_BOTTOMSHEETPAYMENTSUCCESSFUL: {
          if("layout/bottom_sheet_payment_successful_0".equals(tag)) {
            return new PaymentSuccessBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_payment_successful is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETPLANDETAILS: {
          if("layout/bottom_sheet_plan_details_0".equals(tag)) {
            return new PlanDetailsBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_plan_details is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETQRDETAILS: {
          if("layout/bottom_sheet_qr_details_0".equals(tag)) {
            return new PaymentSuccessBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_qr_details is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETREDEEMEDAMOUNT: {
          if("layout/bottom_sheet_redeemed_amount_0".equals(tag)) {
            return new LoginPromoBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_redeemed_amount is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMSHEETTOPUPPLANLOWBALANCE: {
          if("layout/bottom_sheet_top_up_plan_low_balance_0".equals(tag)) {
            return new BalanceBinding(view);
          }
          throw new IllegalArgumentException("The tag for bottom_sheet_top_up_plan_low_balance is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCASHBACK: {
          if("layout/cell_cashback_0".equals(tag)) {
            return new HistoryItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for cell_cashback is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCONSUMPTIONBANNER: {
          if("layout/cell_consumption_banner_0".equals(tag)) {
            return new PromoBannerBinding(view);
          }
          throw new IllegalArgumentException("The tag for cell_consumption_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCOUNTRYPLANCARD: {
          if("layout/cell_country_plan_card_0".equals(tag)) {
            return new BundlesSearchBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for cell_country_plan_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCOUNTRYROW: {
          if("layout/cell_country_row_0".equals(tag)) {
            return new CountryItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for cell_country_row is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLCOUNTRYROWSHIMMER: {
          if("layout/cell_country_row_shimmer_0".equals(tag)) {
            return new RegionCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for cell_country_row_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLGLOBALCARD: {
          if("layout/cell_global_card_0".equals(tag)) {
            return new BundleItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for cell_global_card is invalid. Received: " + tag);
        }
        // A shimmer cell layout is paired here with BaseFragmentBindingImpl. As in every case, the
        // constructor receives only the root view; the DataBindingComponent argument is not passed
        // to any binding in this switch.
        case  LAYOUT_CELLGLOBALCARDSHIMMER: {
          if("layout/cell_global_card_shimmer_0".equals(tag)) {
            return new BaseFragmentBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for cell_global_card_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLLANGUAGEITEM: {
          if("layout/cell_language_item_0".equals(tag)) {
            return new SelectableItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for cell_language_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLLISTERROR: {
          if("layout/cell_list_error_0".equals(tag)) {
            return new SpacerTextBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for cell_list_error is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLLISTLOADER: {
          if("layout/cell_list_loader_0".equals(tag)) {
            return new LinearItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for cell_list_loader is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLLOWBALANCE: {
          if("layout/cell_low_balance_0".equals(tag)) {
            return new UsageNotificationItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for cell_low_balance is invalid. Received: " + tag);
        }
        // cell_my_esim builds BundleCardBinding, while cell_topup_plan near the end builds
        // BundleCardBindingImpl. These two class names differ only by the Impl suffix, so edits to
        // either case need care.
        case  LAYOUT_CELLMYESIM: {
          if("layout/cell_my_esim_0".equals(tag)) {
            return new BundleCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for cell_my_esim is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLMYESIMSHIMMER: {
          if("layout/cell_my_esim_shimmer_0".equals(tag)) {
            return new EsimCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for cell_my_esim_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLMYESIMSHIMMERLIST: {
          if("layout/cell_my_esim_shimmer_list_0".equals(tag)) {
            return new ShimmerListBinding(view);
          }
          throw new IllegalArgumentException("The tag for cell_my_esim_shimmer_list is invalid. Received: " + tag);
        }
        // The tag text here is "cell_myesim_empty", without the underscore between "my" and "esim"
        // that the neighbouring cell_my_esim layouts use. The comparison is exact, so it has to
        // match the layout name character for character.
        case  LAYOUT_CELLMYESIMEMPTY: {
          if("layout/cell_myesim_empty_0".equals(tag)) {
            return new EsimStatusBinding(view);
          }
          throw new IllegalArgumentException("The tag for cell_myesim_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLNOREWARDSYET: {
          if("layout/cell_no_rewards_yet_0".equals(tag)) {
            return new IntroBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for cell_no_rewards_yet is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLNOTIFICATIONSHIMMER: {
          if("layout/cell_notification_shimmer_0".equals(tag)) {
            return new NotificationShimmerBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for cell_notification_shimmer is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLNOTIFICATIONSHIMMERLIST: {
          if("layout/cell_notification_shimmer_list_0".equals(tag)) {
            return new NotificationListBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for cell_notification_shimmer_list is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLNOTIFICATIONS: {
          if("layout/cell_notifications_0".equals(tag)) {
            return new NotificationItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for cell_notifications is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLNOTIFICATIONSEMPTY: {
          if("layout/cell_notifications_empty_0".equals(tag)) {
            return new NotificationsItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for cell_notifications_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLPLANHISTORY: {
          if("layout/cell_plan_history_0".equals(tag)) {
            return new TransactionHistoryItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for cell_plan_history is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLREFERANDEARN: {
          if("layout/cell_refer_and_earn_0".equals(tag)) {
            return new TransactionHistoryBinding(view);
          }
          throw new IllegalArgumentException("The tag for cell_refer_and_earn is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLREFERANDEARNBANNER: {
          if("layout/cell_refer_and_earn_banner_0".equals(tag)) {
            return new BannerCardBinding(view);
          }
          throw new IllegalArgumentException("The tag for cell_refer_and_earn_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLREGIONPLANCARD: {
          if("layout/cell_region_plan_card_0".equals(tag)) {
            return new BundleRegionBinding(view);
          }
          throw new IllegalArgumentException("The tag for cell_region_plan_card is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLREWARDSBANNER: {
          if("layout/cell_rewards_banner_0".equals(tag)) {
            return new RewardsBannerBinding(view);
          }
          throw new IllegalArgumentException("The tag for cell_rewards_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSECRETITEM: {
          if("layout/cell_secret_item_0".equals(tag)) {
            return new IconTextItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for cell_secret_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLSUPPORTEDCOUNTRY: {
          if("layout/cell_supported_country_0".equals(tag)) {
            return new TextImageItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for cell_supported_country is invalid. Received: " + tag);
        }
        case  LAYOUT_CELLTOPUPPLAN: {
          if("layout/cell_topup_plan_0".equals(tag)) {
            return new BundleCardBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for cell_topup_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYWALLET: {
          if("layout/fragment_my_wallet_0".equals(tag)) {
            return new WalletBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_wallet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTOTP: {
          if("layout/fragment_otp_0".equals(tag)) {
            return new OtpBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_otp is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROFILE: {
          if("layout/fragment_profile_0".equals(tag)) {
            return new FragmentProfileBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_profile is invalid. Received: " + tag);
        }
        // This is the last of the 46 cases. A positive internal number with no matching case would
        // fall out of the switch and reach return null, but every constant from 1 to 46 currently
        // has a case.
        case  LAYOUT_FRAGMENTSIGNIN: {
          if("layout/fragment_signin_0".equals(tag)) {
            return new SignInFormBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_signin is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every known case
    // either returns a binding or throws.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is examined; tags on the remaining views are never read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Touching InnerLayoutIdLookup here triggers that class's static initializer on first use, so
    // its HashMap is filled lazily by the JVM's class initialization rather than when this mapper
    // loads. The null check above is needed because HashMap.get would otherwise look up a null
    // key, and the two zero returns keep the result an int without unboxing a null Integer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Holds the table from BR field ids to their names: 18 entries, matching the initial capacity.
   * Keeping it in a nested class defers building the table until convertBrIdToString first needs
   * it.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(18);

    static {
      // BR._all is registered under the name "_all" alongside the named properties. If two BR
      // constants ever shared an int value, the later put would overwrite the earlier name.
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.bundle, "bundle");
      sKeys.put(BR.bundleImage, "bundleImage");
      sKeys.put(BR.bundleState, "bundleState");
      sKeys.put(BR.errorText, "errorText");
      sKeys.put(BR.height, "height");
      sKeys.put(BR.isOnline, "isOnline");
      sKeys.put(BR.language, "language");
      sKeys.put(BR.languageListener, "languageListener");
      sKeys.put(BR.onBundleClick, "onBundleClick");
      sKeys.put(BR.onCheckOurPlansClick, "onCheckOurPlansClick");
      sKeys.put(BR.onConsumptionClick, "onConsumptionClick");
      sKeys.put(BR.onItemClick, "onItemClick");
      sKeys.put(BR.onQrClick, "onQrClick");
      sKeys.put(BR.onTopUpClick, "onTopUpClick");
      sKeys.put(BR.state, "state");
      // Names are stored exactly as the BR fields are spelled, digits included, so
      // convertBrIdToString(BR.transaction100) returns "transaction100".
      sKeys.put(BR.transaction100, "transaction100");
      sKeys.put(BR.usageNotification, "usageNotification");
    }
  }

  /**
   * The reverse of the tag checks in getDataBinder: 46 tag strings, each mapped to the R.layout id
   * its switch case guards. A tag spelled differently here than in its case would make getLayoutId
   * and getDataBinder disagree about that layout. The 46 passed to the HashMap is only an initial
   * capacity hint and does not limit the number of entries.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(46);

    static {
      // Every key follows the same "layout/<layout name>_0" pattern the switch compares against.
      // Adding a layout means adding its tag here in that exact form.
      sKeys.put("layout/activity_top_up_0", R.layout.activity_top_up);
      sKeys.put("layout/bottom_sheet_affiliation_program_reward_0", R.layout.bottom_sheet_affiliation_program_reward);
      sKeys.put("layout/bottom_sheet_cashback_0", R.layout.bottom_sheet_cashback);
      sKeys.put("layout/bottom_sheet_checkout_wallet_0", R.layout.bottom_sheet_checkout_wallet);
      sKeys.put("layout/bottom_sheet_consumption_details_0", R.layout.bottom_sheet_consumption_details);
      sKeys.put("layout/bottom_sheet_discount_reward_0", R.layout.bottom_sheet_discount_reward);
      sKeys.put("layout/bottom_sheet_entered_draw_0", R.layout.bottom_sheet_entered_draw);
      sKeys.put("layout/bottom_sheet_esim_plan_details_0", R.layout.bottom_sheet_esim_plan_details);
      sKeys.put("layout/bottom_sheet_login_to_receive_gift_0", R.layout.bottom_sheet_login_to_receive_gift);
      sKeys.put("layout/bottom_sheet_payment_successful_0", R.layout.bottom_sheet_payment_successful);
      sKeys.put("layout/bottom_sheet_plan_details_0", R.layout.bottom_sheet_plan_details);
      sKeys.put("layout/bottom_sheet_qr_details_0", R.layout.bottom_sheet_qr_details);
      sKeys.put("layout/bottom_sheet_redeemed_amount_0", R.layout.bottom_sheet_redeemed_amount);
      sKeys.put("layout/bottom_sheet_top_up_plan_low_balance_0", R.layout.bottom_sheet_top_up_plan_low_balance);
      sKeys.put("layout/cell_cashback_0", R.layout.cell_cashback);
      sKeys.put("layout/cell_consumption_banner_0", R.layout.cell_consumption_banner);
      sKeys.put("layout/cell_country_plan_card_0", R.layout.cell_country_plan_card);
      sKeys.put("layout/cell_country_row_0", R.layout.cell_country_row);
      sKeys.put("layout/cell_country_row_shimmer_0", R.layout.cell_country_row_shimmer);
      sKeys.put("layout/cell_global_card_0", R.layout.cell_global_card);
      sKeys.put("layout/cell_global_card_shimmer_0", R.layout.cell_global_card_shimmer);
      sKeys.put("layout/cell_language_item_0", R.layout.cell_language_item);
      sKeys.put("layout/cell_list_error_0", R.layout.cell_list_error);
      sKeys.put("layout/cell_list_loader_0", R.layout.cell_list_loader);
      sKeys.put("layout/cell_low_balance_0", R.layout.cell_low_balance);
      sKeys.put("layout/cell_my_esim_0", R.layout.cell_my_esim);
      sKeys.put("layout/cell_my_esim_shimmer_0", R.layout.cell_my_esim_shimmer);
      sKeys.put("layout/cell_my_esim_shimmer_list_0", R.layout.cell_my_esim_shimmer_list);
      sKeys.put("layout/cell_myesim_empty_0", R.layout.cell_myesim_empty);
      sKeys.put("layout/cell_no_rewards_yet_0", R.layout.cell_no_rewards_yet);
      sKeys.put("layout/cell_notification_shimmer_0", R.layout.cell_notification_shimmer);
      sKeys.put("layout/cell_notification_shimmer_list_0", R.layout.cell_notification_shimmer_list);
      sKeys.put("layout/cell_notifications_0", R.layout.cell_notifications);
      sKeys.put("layout/cell_notifications_empty_0", R.layout.cell_notifications_empty);
      sKeys.put("layout/cell_plan_history_0", R.layout.cell_plan_history);
      sKeys.put("layout/cell_refer_and_earn_0", R.layout.cell_refer_and_earn);
      sKeys.put("layout/cell_refer_and_earn_banner_0", R.layout.cell_refer_and_earn_banner);
      sKeys.put("layout/cell_region_plan_card_0", R.layout.cell_region_plan_card);
      sKeys.put("layout/cell_rewards_banner_0", R.layout.cell_rewards_banner);
      sKeys.put("layout/cell_secret_item_0", R.layout.cell_secret_item);
      sKeys.put("layout/cell_supported_country_0", R.layout.cell_supported_country);
      sKeys.put("layout/cell_topup_plan_0", R.layout.cell_topup_plan);
      sKeys.put("layout/fragment_my_wallet_0", R.layout.fragment_my_wallet);
      sKeys.put("layout/fragment_otp_0", R.layout.fragment_otp);
      sKeys.put("layout/fragment_profile_0", R.layout.fragment_profile);
      // This is the final entry. With it, all 46 layouts in INTERNAL_LAYOUT_ID_LOOKUP have a tag
      // here, so getLayoutId resolves every tag that the single-view getDataBinder accepts.
      sKeys.put("layout/fragment_signin_0", R.layout.fragment_signin);
    }
  }
}
