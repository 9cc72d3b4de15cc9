/*
 * Record of one eSIM bundle: a numeric id plus its order, data, validity, coverage, QR and
 * activation details, all in final fields. The constructor checks only paymentDate and status for
 * null, so every other reference field may be null. toBundlesResponse copies the fields into a
 * UserBundlesResponse, and equals, hashCode and toString each cover all twenty-four fields, so two
 * records are equal only when every field matches.
 */
package esim.bundles;

import kotlin.jvm.internal.Intrinsics;

import com.miveza.esimcarrierapp.data.remote.model.responses.UserBundlesResponse;

public final class ESimBundleEntity {

    /**
     * Primitive, so it is never null. It is compared in equals but not passed to
     * toBundlesResponse.
     */
    public final long id;
    public final String bundleCode;
    public final String bundleMarketingName;
    public final String coverage;
    /**
     * Boxed, so it may be null. Comparison goes through Float.equals, under which NaN equals NaN
     * and 0.0f differs from -0.0f.
     */
    public final Float dataAmount;
    /**
     * One of the two references the constructor requires to be non-null, so hashCode reads it
     * without a null guard.
     */
    public final String paymentDate;
    public final String dataUnit;
    public final String displayName;
    /**
     * Raw List types carry no element type, and equality and hashing for these lists follow the
     * List contract: element by element, in order.
     */
    public final java.util.List countryCodeList;
    public final java.util.List countryList;
    public final String historyLog;
    public final String iccid;
    public final String orderNumber;
    public final String validityAmount;
    public final java.util.List<String> searchedCodeList;
    public final java.util.List<String> searchedCountries;
    public final String validityDate;
    /**
     * Boxed Booleans have three states. Null is kept distinct from false in equals and hashes as
     * 0, while Boolean.hashCode gives 1231 for true and 1237 for false.
     */
    public final Boolean profileAvailability;
    public final Boolean planStarted;
    /**
     * Required to be non-null by the constructor, and hashed without a null guard.
     */
    public final String status;
    public final String qrCodeLink;
    public final String smdpAddress;
    public final String activationCode;
    public final String qrCodeValue;

    public ESimBundleEntity(long id, String bundleCode, String bundleMarketingName, String coverage, Float dataAmount, String paymentDate, String dataUnit, String displayName, java.util.List countryCodeList, java.util.List countryList, String historyLog, String iccid, String orderNumber, String validityAmount, java.util.List<String> searchedCodeList, java.util.List<String> searchedCountries, String validityDate, Boolean profileAvailability, Boolean planStarted, String status, String qrCodeLink, String smdpAddress, String activationCode, String qrCodeValue) {
        // Both checks run before any field is assigned, so a null paymentDate or status throws and
        // no record is built.
        Intrinsics.checkNotNullParameter(paymentDate, "paymentDate");
        Intrinsics.checkNotNullParameter(status, "status");
        // Plain assignments store the references as given. The lists are not copied, so later
        // changes a caller makes to them show through this record and change its hashCode.
        this.id = id;
        this.bundleCode = bundleCode;
        this.bundleMarketingName = bundleMarketingName;
        this.coverage = coverage;
        this.dataAmount = dataAmount;
        this.paymentDate = paymentDate;
        this.dataUnit = dataUnit;
        this.displayName = displayName;
        this.countryCodeList = countryCodeList;
        this.countryList = countryList;
        this.historyLog = historyLog;
        this.iccid = iccid;
        this.orderNumber = orderNumber;
        this.validityAmount = validityAmount;
        this.searchedCodeList = searchedCodeList;
        this.searchedCountries = searchedCountries;
        this.validityDate = validityDate;
        this.profileAvailability = profileAvailability;
        this.planStarted = planStarted;
        this.status = status;
        this.qrCodeLink = qrCodeLink;
        this.smdpAddress = smdpAddress;
        this.activationCode = activationCode;
        this.qrCodeValue = qrCodeValue;
    }

    // The status field is not part of the response.
    public final UserBundlesResponse toBundlesResponse() {
        // Arguments follow the UserBundlesResponse constructor order with id and status left out.
        // Many neighbouring parameters share the String type, so a swapped pair would still
        // compile and would silently put values in the wrong fields.
        return new UserBundlesResponse(this.bundleCode, this.bundleMarketingName, this.coverage, this.dataAmount, this.paymentDate, this.dataUnit, this.displayName, this.countryCodeList, this.countryList, this.historyLog, this.iccid, this.orderNumber, this.validityAmount, this.searchedCodeList, this.searchedCountries, this.validityDate, this.profileAvailability, this.planStarted, this.qrCodeLink, this.smdpAddress, this.activationCode, this.qrCodeValue);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ESimBundleEntity)) {
            return false;
        }
        ESimBundleEntity eSimBundleEntity = (ESimBundleEntity) obj;
        // id is compared first as a cheap primitive check, then each reference with
        // Intrinsics.areEqual, which treats two nulls as equal and otherwise calls equals. The &&
        // chain stops at the first field that differs.
        return this.id == eSimBundleEntity.id && Intrinsics.areEqual(this.bundleCode, eSimBundleEntity.bundleCode) && Intrinsics.areEqual(this.bundleMarketingName, eSimBundleEntity.bundleMarketingName) && Intrinsics.areEqual(this.coverage, eSimBundleEntity.coverage) && Intrinsics.areEqual(this.dataAmount, eSimBundleEntity.dataAmount) && Intrinsics.areEqual(this.paymentDate, eSimBundleEntity.paymentDate) && Intrinsics.areEqual(this.dataUnit, eSimBundleEntity.dataUnit) && Intrinsics.areEqual(this.displayName, eSimBundleEntity.displayName) && Intrinsics.areEqual(this.countryCodeList, eSimBundleEntity.countryCodeList) && Intrinsics.areEqual(this.countryList, eSimBundleEntity.countryList) && Intrinsics.areEqual(this.historyLog, eSimBundleEntity.historyLog) && Intrinsics.areEqual(this.iccid, eSimBundleEntity.iccid) && Intrinsics.areEqual(this.orderNumber, eSimBundleEntity.orderNumber) && Intrinsics.areEqual(this.validityAmount, eSimBundleEntity.validityAmount) && Intrinsics.areEqual(this.searchedCodeList, eSimBundleEntity.searchedCodeList) && Intrinsics.areEqual(this.searchedCountries, eSimBundleEntity.searchedCountries) && Intrinsics.areEqual(this.validityDate, eSimBundleEntity.validityDate) && Intrinsics.areEqual(this.profileAvailability, eSimBundleEntity.profileAvailability) && Intrinsics.areEqual(this.planStarted, eSimBundleEntity.planStarted) && Intrinsics.areEqual(this.status, eSimBundleEntity.status) && Intrinsics.areEqual(this.qrCodeLink, eSimBundleEntity.qrCodeLink) && Intrinsics.areEqual(this.smdpAddress, eSimBundleEntity.smdpAddress) && Intrinsics.areEqual(this.activationCode, eSimBundleEntity.activationCode) && Intrinsics.areEqual(this.qrCodeValue, eSimBundleEntity.qrCodeValue);
    }

    @Override
    public final int hashCode() {
        // Fields are folded in declaration order as h = (h + fieldHash) * 31, with null fields
        // adding 0. For example, id 1 gives Long.hashCode(1) = 1, then 1*31 = 31; with bundleCode
        // "A" (65), hashCode2 = (31+65)*31 = 2976. The same 24 fields drive equals, so equal
        // records hash alike.
        int hashCode = Long.hashCode(this.id) * 31;
        String bundleCode = this.bundleCode;
        int hashCode2 = (hashCode + (bundleCode == null ? 0 : bundleCode.hashCode())) * 31;
        String bundleMarketingName = this.bundleMarketingName;
        int hashCode3 = (hashCode2 + (bundleMarketingName == null ? 0 : bundleMarketingName.hashCode())) * 31;
        String coverage = this.coverage;
        int hashCode4 = (hashCode3 + (coverage == null ? 0 : coverage.hashCode())) * 31;
        Float dataAmount = this.dataAmount;
        // paymentDate is added directly because the constructor rejects null. Two folding steps
        // share this line, and each still multiplies by 31.
        int withPaymentDate = ((hashCode4 + (dataAmount == null ? 0 : dataAmount.hashCode())) * 31 + this.paymentDate.hashCode()) * 31;
        String dataUnit = this.dataUnit;
        int hashCode5 = (withPaymentDate + (dataUnit == null ? 0 : dataUnit.hashCode())) * 31;
        String displayName = this.displayName;
        int hashCode6 = (hashCode5 + (displayName == null ? 0 : displayName.hashCode())) * 31;
        java.util.List countryCodeList = this.countryCodeList;
        int hashCode7 = (hashCode6 + (countryCodeList == null ? 0 : countryCodeList.hashCode())) * 31;
        java.util.List countryList = this.countryList;
        int hashCode8 = (hashCode7 + (countryList == null ? 0 : countryList.hashCode())) * 31;
        String historyLog = this.historyLog;
        int hashCode9 = (hashCode8 + (historyLog == null ? 0 : historyLog.hashCode())) * 31;
        String iccid = this.iccid;
        int hashCode10 = (hashCode9 + (iccid == null ? 0 : iccid.hashCode())) * 31;
        String orderNumber = this.orderNumber;
        int hashCode11 = (hashCode10 + (orderNumber == null ? 0 : orderNumber.hashCode())) * 31;
        String validityAmount = this.validityAmount;
        int hashCode12 = (hashCode11 + (validityAmount == null ? 0 : validityAmount.hashCode())) * 31;
        java.util.List searchedCodeList = this.searchedCodeList;
        int hashCode13 = (hashCode12 + (searchedCodeList == null ? 0 : searchedCodeList.hashCode())) * 31;
        java.util.List searchedCountries = this.searchedCountries;
        int hashCode14 = (hashCode13 + (searchedCountries == null ? 0 : searchedCountries.hashCode())) * 31;
        String validityDate = this.validityDate;
        int hashCode15 = (hashCode14 + (validityDate == null ? 0 : validityDate.hashCode())) * 31;
        Boolean profileAvailability = this.profileAvailability;
        int hashCode16 = (hashCode15 + (profileAvailability == null ? 0 : profileAvailability.hashCode())) * 31;
        Boolean planStarted = this.planStarted;
        // Same double step for status, which is also guaranteed non-null by the constructor.
        int withStatus = ((hashCode16 + (planStarted == null ? 0 : planStarted.hashCode())) * 31 + this.status.hashCode()) * 31;
        String qrCodeLink = this.qrCodeLink;
        int hashCode17 = (withStatus + (qrCodeLink == null ? 0 : qrCodeLink.hashCode())) * 31;
        String smdpAddress = this.smdpAddress;
        int hashCode18 = (hashCode17 + (smdpAddress == null ? 0 : smdpAddress.hashCode())) * 31;
        String activationCode = this.activationCode;
        int hashCode19 = (hashCode18 + (activationCode == null ? 0 : activationCode.hashCode())) * 31;
        String qrCodeValue = this.qrCodeValue;
        // The last field is added without a trailing multiply. Int overflow wraps throughout the
        // chain, which is acceptable for a hash value.
        return hashCode19 + (qrCodeValue != null ? qrCodeValue.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // Output is the label "MyESimEntity(", then each field as name=value in declaration order,
        // separated by ", " and closed with ")". Null fields print as the text null.
        StringBuilder sb = new StringBuilder("MyESimEntity(id=");
        sb.append(this.id);
        sb.append(", bundleCode=");
        sb.append(this.bundleCode);
        sb.append(", bundleMarketingName=");
        sb.append(this.bundleMarketingName);
        sb.append(", coverage=");
        sb.append(this.coverage);
        sb.append(", dataAmount=");
        sb.append(this.dataAmount);
        sb.append(", paymentDate=");
        sb.append(this.paymentDate);
        sb.append(", dataUnit=");
        sb.append(this.dataUnit);
        sb.append(", displayName=");
        sb.append(this.displayName);
        sb.append(", countryCodeList=");
        sb.append(this.countryCodeList);
        sb.append(", countryList=");
        sb.append(this.countryList);
        sb.append(", historyLog=");
        sb.append(this.historyLog);
        sb.append(", iccid=");
        sb.append(this.iccid);
        sb.append(", orderNumber=");
        sb.append(this.orderNumber);
        sb.append(", validityAmount=");
        sb.append(this.validityAmount);
        sb.append(", searchedCodeList=");
        sb.append(this.searchedCodeList);
        sb.append(", searchedCountries=");
        sb.append(this.searchedCountries);
        sb.append(", validityDate=");
        sb.append(this.validityDate);
        sb.append(", profileAvailability=");
        sb.append(this.profileAvailability);
        sb.append(", planStarted=");
        sb.append(this.planStarted);
        sb.append(", status=");
        sb.append(this.status);
        sb.append(", qrCodeLink=");
        sb.append(this.qrCodeLink);
        sb.append(", smdpAddress=");
        sb.append(this.smdpAddress);
        sb.append(", activationCode=");
        sb.append(this.activationCode);
        sb.append(", qrCodeValue=");
        return sb.append(this.qrCodeValue).append(")").toString();
    }
}
