/*
 * Holds one item record as a flat request object. It carries a company id and a user name plus
 * many item fields, most of them strings and some Double values, each read and written through a
 * plain getter and setter. The class extends BaseReq and overrides its company-id and user-name
 * accessors so that they use fields declared here. Swagger annotations give a few fields a label
 * and a required flag, and hide the array field. equals, hashCode and toString each read every
 * field through its getter in declaration order, so a new field has to be added to all three to
 * keep them consistent.
 */
package com.talretix.yf.entity;

import com.talretix.base.entity.BaseReq;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Arrays;

/**
 * 品号
 *
 */
@ApiModel("品号")
public class Goods extends BaseReq {

	/**
	 * Swagger labels this the company number and marks it required. Nothing in this class enforces
	 * that flag: setCompanyId stores null or an empty string unchanged.
	 */
	@ApiModelProperty(value = "公司编号", example = "", required = true)
	private String companyId;
	/**
	 * Backs the overridden getUserName and setUserName below, so callers that see this object as a
	 * BaseReq read and write this field.
	 */
	@ApiModelProperty(value = "姓名", example = "", required = true)
	private String userName;
	/**
	 * Swagger labels this the item number. It is compared and hashed on its own, separately from
	 * the mb001s array that follows.
	 */
	@ApiModelProperty(value = "品号", example = "", required = true)
	private String mb001;
	/**
	 * Carries the same Swagger label as mb001, but hidden = true keeps it out of the documented
	 * model. Because it is an array, equals, hashCode and toString go through the Arrays deep
	 * helpers instead of the array's own identity-based methods.
	 */
	@ApiModelProperty(value = "品号", example = "", hidden = true)
	private String mb001s[];
	/**
	 * Swagger marks this field and the two after it as required, but no code here checks them.
	 */
	@ApiModelProperty(value = "品名", example = "", required = true)
	private String mb002;
	@ApiModelProperty(value = "规格", example = "", required = true)
	private String mb003;
	@ApiModelProperty(value = "库存单位", example = "", required = true)
	private String mb004;
	/**
	 * Fields from here onward without an ApiModelProperty get no Swagger label or required flag.
	 * They still take part in equals, hashCode and toString exactly like the annotated fields.
	 */
	private String mb005;
	private String mb007;
	private String mb008;
	private String mb012;
	private String mb017;
	private String mb019;
	private String mb022;
	/**
	 * Boxed Double, so null is a separate state from 0.0. In equals, Double.equals compares bit
	 * patterns: 0.0 and -0.0 differ, while two NaN values count as equal.
	 */
	private Double mb023;
	private Double mb024;
	/**
	 * Swagger labels this the item property field and marks it required.
	 */
	@ApiModelProperty(value = "品号属性", example = "", required = true)
	private String mb025;
	private String mb028;
	/**
	 * Swagger labels this the supplier number. The supplier short and full names follow as ma002
	 * and ma003, kept next to it in equals, hashCode and toString.
	 */
	@ApiModelProperty(value = "供应商编号", example = "", required = true)
	private String mb032;
	@ApiModelProperty(value = "供应商简称", example = "", required = true)
	private String ma002;
	@ApiModelProperty(value = "供应商全称", example = "", required = true)
	private String ma003;
	private String mb042;
	private String mb043;
	private String mb044;
	private Double mb045;
	/**
	 * Swagger labels this the stock quantity. It is a Double, so it can hold fractions or null. A
	 * request that omits it leaves null, not zero.
	 */
	@ApiModelProperty(value = "库存数量", example = "", required = true)
	private Double mb064;
	private Double mb065;
	private Double mb901;
	private String mb066;
	private String mb068;
	private String mb077;
	private String mb087;
	private Double mb088;
	private Double mb089;
	private String mb090;
	private String mb091;
	private String mb109;
	private String mb110;
	private Double mb111;
	private String mb127;
	private String mb148;
	private String mb436;
	private String mb442;
	private String mb443;
	private String mbd02;

	/**
	 * Overrides the BaseReq accessor to return this class's own field. Whatever BaseReq expects
	 * from getCompanyId is answered from here.
	 */
	@Override
	public String getCompanyId() {
		return companyId;
	}

	/**
	 * Like getCompanyId, this override answers from the userName field declared in this class.
	 */
	@Override
	public String getUserName() {
		return userName;
	}

	public String getMb001() {
		return mb001;
	}

	/**
	 * Returns the stored array itself, not a copy. Writing into the returned array changes this
	 * object's equals and hashCode results.
	 */
	public String[] getMb001s() {
		return mb001s;
	}

	public String getMb002() {
		return mb002;
	}

	public String getMb003() {
		return mb003;
	}

	public String getMb004() {
		return mb004;
	}

	public String getMb005() {
		return mb005;
	}

	public String getMb007() {
		return mb007;
	}

	public String getMb008() {
		return mb008;
	}

	public String getMb012() {
		return mb012;
	}

	public String getMb017() {
		return mb017;
	}

	public String getMb019() {
		return mb019;
	}

	public String getMb022() {
		return mb022;
	}

	public Double getMb023() {
		return mb023;
	}

	public Double getMb024() {
		return mb024;
	}

	public String getMb025() {
		return mb025;
	}

	public String getMb028() {
		return mb028;
	}

	public String getMb032() {
		return mb032;
	}

	public String getMa002() {
		return ma002;
	}

	public String getMa003() {
		return ma003;
	}

	public String getMb042() {
		return mb042;
	}

	public String getMb043() {
		return mb043;
	}

	public String getMb044() {
		return mb044;
	}

	public Double getMb045() {
		return mb045;
	}

	public Double getMb064() {
		return mb064;
	}

	public Double getMb065() {
		return mb065;
	}

	public Double getMb901() {
		return mb901;
	}

	public String getMb066() {
		return mb066;
	}

	public String getMb068() {
		return mb068;
	}

	public String getMb077() {
		return mb077;
	}

	public String getMb087() {
		return mb087;
	}

	public Double getMb088() {
		return mb088;
	}

	public Double getMb089() {
		return mb089;
	}

	public String getMb090() {
		return mb090;
	}

	public String getMb091() {
		return mb091;
	}

	public String getMb109() {
		return mb109;
	}

	public String getMb110() {
		return mb110;
	}

	public Double getMb111() {
		return mb111;
	}

	public String getMb127() {
		return mb127;
	}

	public String getMb148() {
		return mb148;
	}

	public String getMb436() {
		return mb436;
	}

	public String getMb442() {
		return mb442;
	}

	public String getMb443() {
		return mb443;
	}

	public String getMbd02() {
		return mbd02;
	}

	/**
	 * Writes this class's companyId field. It pairs with the overridden getter, so a value set
	 * here is the one getCompanyId returns.
	 */
	@Override
	public void setCompanyId(String companyId) {
		this.companyId = companyId;
	}

	@Override
	public void setUserName(String userName) {
		this.userName = userName;
	}

	public void setMb001(String mb001) {
		this.mb001 = mb001;
	}

	/**
	 * Keeps the caller's array reference as given. Later changes the caller makes to that array
	 * show up in this object.
	 */
	public void setMb001s(String[] mb001s) {
		this.mb001s = mb001s;
	}

	public void setMb002(String mb002) {
		this.mb002 = mb002;
	}

	public void setMb003(String mb003) {
		this.mb003 = mb003;
	}

	public void setMb004(String mb004) {
		this.mb004 = mb004;
	}

	public void setMb005(String mb005) {
		this.mb005 = mb005;
	}

	public void setMb007(String mb007) {
		this.mb007 = mb007;
	}

	public void setMb008(String mb008) {
		this.mb008 = mb008;
	}

	public void setMb012(String mb012) {
		this.mb012 = mb012;
	}

	public void setMb017(String mb017) {
		this.mb017 = mb017;
	}

	public void setMb019(String mb019) {
		this.mb019 = mb019;
	}

	public void setMb022(String mb022) {
		this.mb022 = mb022;
	}

	public void setMb023(Double mb023) {
		this.mb023 = mb023;
	}

	public void setMb024(Double mb024) {
		this.mb024 = mb024;
	}

	public void setMb025(String mb025) {
		this.mb025 = mb025;
	}

	public void setMb028(String mb028) {
		this.mb028 = mb028;
	}

	public void setMb032(String mb032) {
		this.mb032 = mb032;
	}

	public void setMa002(String ma002) {
		this.ma002 = ma002;
	}

	public void setMa003(String ma003) {
		this.ma003 = ma003;
	}

	public void setMb042(String mb042) {
		this.mb042 = mb042;
	}

	public void setMb043(String mb043) {
		this.mb043 = mb043;
	}

	public void setMb044(String mb044) {
		this.mb044 = mb044;
	}

	public void setMb045(Double mb045) {
		this.mb045 = mb045;
	}

	/**
	 * Accepts null, which equals and hashCode then handle through their null branches.
	 */
	public void setMb064(Double mb064) {
		this.mb064 = mb064;
	}

	public void setMb065(Double mb065) {
		this.mb065 = mb065;
	}

	public void setMb901(Double mb901) {
		this.mb901 = mb901;
	}

	public void setMb066(String mb066) {
		this.mb066 = mb066;
	}

	public void setMb068(String mb068) {
		this.mb068 = mb068;
	}

	public void setMb077(String mb077) {
		this.mb077 = mb077;
	}

	public void setMb087(String mb087) {
		this.mb087 = mb087;
	}

	public void setMb088(Double mb088) {
		this.mb088 = mb088;
	}

	public void setMb089(Double mb089) {
		this.mb089 = mb089;
	}

	public void setMb090(String mb090) {
		this.mb090 = mb090;
	}

	public void setMb091(String mb091) {
		this.mb091 = mb091;
	}

	public void setMb109(String mb109) {
		this.mb109 = mb109;
	}

	public void setMb110(String mb110) {
		this.mb110 = mb110;
	}

	public void setMb111(Double mb111) {
		this.mb111 = mb111;
	}

	public void setMb127(String mb127) {
		this.mb127 = mb127;
	}

	public void setMb148(String mb148) {
		this.mb148 = mb148;
	}

	public void setMb436(String mb436) {
		this.mb436 = mb436;
	}

	public void setMb442(String mb442) {
		this.mb442 = mb442;
	}

	public void setMb443(String mb443) {
		this.mb443 = mb443;
	}

	public void setMbd02(String mbd02) {
		this.mbd02 = mbd02;
	}

	@Override
	public boolean equals(Object o) {
		// Same-instance shortcut. It returns true before any field is read.
		if (o == this)
			return true;
		// instanceof is false for null, so equals(null) returns false here without a
		// NullPointerException.
		if (!(o instanceof Goods))
			return false;
		final Goods other = (Goods) o;
		// Asks the other object whether it accepts this one. If a subclass overrides canEqual to
		// accept only its own type, then a.equals(b) and b.equals(a) give the same answer across
		// the class boundary.
		if (!other.canEqual((Object) this))
			return false;
		Object this$companyId = this.getCompanyId();
		Object other$companyId = other.getCompanyId();
		// The null-safe pattern used for each field. Two nulls match; null against a value does
		// not; otherwise the value's own equals decides. super.equals is never called, so equality
		// rests only on the fields checked in this method.
		if (this$companyId == null ? other$companyId != null : !this$companyId.equals(other$companyId))
			return false;
		Object this$userName = this.getUserName();
		Object other$userName = other.getUserName();
		if (this$userName == null ? other$userName != null : !this$userName.equals(other$userName))
			return false;
		Object this$mb001 = this.getMb001();
		Object other$mb001 = other.getMb001();
		if (this$mb001 == null ? other$mb001 != null : !this$mb001.equals(other$mb001))
			return false;
		// deepEquals treats two null arrays as equal and compares elements in order. A null array
		// and an empty array are not equal, and neither are ["a","b"] and ["b","a"].
		if (!Arrays.deepEquals(this.getMb001s(), other.getMb001s()))
			return false;
		Object this$mb002 = this.getMb002();
		Object other$mb002 = other.getMb002();
		if (this$mb002 == null ? other$mb002 != null : !this$mb002.equals(other$mb002))
			return false;
		Object this$mb003 = this.getMb003();
		Object other$mb003 = other.getMb003();
		if (this$mb003 == null ? other$mb003 != null : !this$mb003.equals(other$mb003))
			return false;
		Object this$mb004 = this.getMb004();
		Object other$mb004 = other.getMb004();
		if (this$mb004 == null ? other$mb004 != null : !this$mb004.equals(other$mb004))
			return false;
		Object this$mb005 = this.getMb005();
		Object other$mb005 = other.getMb005();
		if (this$mb005 == null ? other$mb005 != null : !this$mb005.equals(other$mb005))
			return false;
		Object this$mb007 = this.getMb007();
		Object other$mb007 = other.getMb007();
		if (this$mb007 == null ? other$mb007 != null : !this$mb007.equals(other$mb007))
			return false;
		Object this$mb008 = this.getMb008();
		Object other$mb008 = other.getMb008();
		if (this$mb008 == null ? other$mb008 != null : !this$mb008.equals(other$mb008))
			return false;
		Object this$mb012 = this.getMb012();
		Object other$mb012 = other.getMb012();
		if (this$mb012 == null ? other$mb012 != null : !this$mb012.equals(other$mb012))
			return false;
		Object this$mb017 = this.getMb017();
		Object other$mb017 = other.getMb017();
		if (this$mb017 == null ? other$mb017 != null : !this$mb017.equals(other$mb017))
			return false;
		Object this$mb019 = this.getMb019();
		Object other$mb019 = other.getMb019();
		if (this$mb019 == null ? other$mb019 != null : !this$mb019.equals(other$mb019))
			return false;
		Object this$mb022 = this.getMb022();
		Object other$mb022 = other.getMb022();
		if (this$mb022 == null ? other$mb022 != null : !this$mb022.equals(other$mb022))
			return false;
		Object this$mb023 = this.getMb023();
		Object other$mb023 = other.getMb023();
		// Uses Double.equals, so -0.0 and 0.0 make two objects unequal even though they are
		// numerically equal.
		if (this$mb023 == null ? other$mb023 != null : !this$mb023.equals(other$mb023))
			return false;
		Object this$mb024 = this.getMb024();
		Object other$mb024 = other.getMb024();
		if (this$mb024 == null ? other$mb024 != null : !this$mb024.equals(other$mb024))
			return false;
		Object this$mb025 = this.getMb025();
		Object other$mb025 = other.getMb025();
		if (this$mb025 == null ? other$mb025 != null : !this$mb025.equals(other$mb025))
			return false;
		Object this$mb028 = this.getMb028();
		Object other$mb028 = other.getMb028();
		if (this$mb028 == null ? other$mb028 != null : !this$mb028.equals(other$mb028))
			return false;
		Object this$mb032 = this.getMb032();
		Object other$mb032 = other.getMb032();
		if (this$mb032 == null ? other$mb032 != null : !this$mb032.equals(other$mb032))
			return false;
		Object this$ma002 = this.getMa002();
		Object other$ma002 = other.getMa002();
		if (this$ma002 == null ? other$ma002 != null : !this$ma002.equals(other$ma002))
			return false;
		Object this$ma003 = this.getMa003();
		Object other$ma003 = other.getMa003();
		if (this$ma003 == null ? other$ma003 != null : !this$ma003.equals(other$ma003))
			return false;
		Object this$mb042 = this.getMb042();
		Object other$mb042 = other.getMb042();
		if (this$mb042 == null ? other$mb042 != null : !this$mb042.equals(other$mb042))
			return false;
		Object this$mb043 = this.getMb043();
		Object other$mb043 = other.getMb043();
		if (this$mb043 == null ? other$mb043 != null : !this$mb043.equals(other$mb043))
			return false;
		Object this$mb044 = this.getMb044();
		Object other$mb044 = other.getMb044();
		if (this$mb044 == null ? other$mb044 != null : !this$mb044.equals(other$mb044))
			return false;
		Object this$mb045 = this.getMb045();
		Object other$mb045 = other.getMb045();
		if (this$mb045 == null ? other$mb045 != null : !this$mb045.equals(other$mb045))
			return false;
		Object this$mb064 = this.getMb064();
		Object other$mb064 = other.getMb064();
		// Compares the stock-quantity Doubles by value. The same number held in two separate
		// Double instances still matches.
		if (this$mb064 == null ? other$mb064 != null : !this$mb064.equals(other$mb064))
			return false;
		Object this$mb065 = this.getMb065();
		Object other$mb065 = other.getMb065();
		if (this$mb065 == null ? other$mb065 != null : !this$mb065.equals(other$mb065))
			return false;
		Object this$mb901 = this.getMb901();
		Object other$mb901 = other.getMb901();
		if (this$mb901 == null ? other$mb901 != null : !this$mb901.equals(other$mb901))
			return false;
		Object this$mb066 = this.getMb066();
		Object other$mb066 = other.getMb066();
		if (this$mb066 == null ? other$mb066 != null : !this$mb066.equals(other$mb066))
			return false;
		Object this$mb068 = this.getMb068();
		Object other$mb068 = other.getMb068();
		if (this$mb068 == null ? other$mb068 != null : !this$mb068.equals(other$mb068))
			return false;
		Object this$mb077 = this.getMb077();
		Object other$mb077 = other.getMb077();
		if (this$mb077 == null ? other$mb077 != null : !this$mb077.equals(other$mb077))
			return false;
		Object this$mb087 = this.getMb087();
		Object other$mb087 = other.getMb087();
		if (this$mb087 == null ? other$mb087 != null : !this$mb087.equals(other$mb087))
			return false;
		Object this$mb088 = this.getMb088();
		Object other$mb088 = other.getMb088();
		if (this$mb088 == null ? other$mb088 != null : !this$mb088.equals(other$mb088))
			return false;
		Object this$mb089 = this.getMb089();
		Object other$mb089 = other.getMb089();
		if (this$mb089 == null ? other$mb089 != null : !this$mb089.equals(other$mb089))
			return false;
		Object this$mb090 = this.getMb090();
		Object other$mb090 = other.getMb090();
		if (this$mb090 == null ? other$mb090 != null : !this$mb090.equals(other$mb090))
			return false;
		Object this$mb091 = this.getMb091();
		Object other$mb091 = other.getMb091();
		if (this$mb091 == null ? other$mb091 != null : !this$mb091.equals(other$mb091))
			return false;
		Object this$mb109 = this.getMb109();
		Object other$mb109 = other.getMb109();
		if (this$mb109 == null ? other$mb109 != null : !this$mb109.equals(other$mb109))
			return false;
		Object this$mb110 = this.getMb110();
		Object other$mb110 = other.getMb110();
		if (this$mb110 == null ? other$mb110 != null : !this$mb110.equals(other$mb110))
			return false;
		Object this$mb111 = this.getMb111();
		Object other$mb111 = other.getMb111();
		if (this$mb111 == null ? other$mb111 != null : !this$mb111.equals(other$mb111))
			return false;
		Object this$mb127 = this.getMb127();
		Object other$mb127 = other.getMb127();
		if (this$mb127 == null ? other$mb127 != null : !this$mb127.equals(other$mb127))
			return false;
		Object this$mb148 = this.getMb148();
		Object other$mb148 = other.getMb148();
		if (this$mb148 == null ? other$mb148 != null : !this$mb148.equals(other$mb148))
			return false;
		Object this$mb436 = this.getMb436();
		Object other$mb436 = other.getMb436();
		if (this$mb436 == null ? other$mb436 != null : !this$mb436.equals(other$mb436))
			return false;
		Object this$mb442 = this.getMb442();
		Object other$mb442 = other.getMb442();
		if (this$mb442 == null ? other$mb442 != null : !this$mb442.equals(other$mb442))
			return false;
		Object this$mb443 = this.getMb443();
		Object other$mb443 = other.getMb443();
		if (this$mb443 == null ? other$mb443 != null : !this$mb443.equals(other$mb443))
			return false;
		Object this$mbd02 = this.getMbd02();
		Object other$mbd02 = other.getMbd02();
		if (this$mbd02 == null ? other$mbd02 != null : !this$mbd02.equals(other$mbd02))
			return false;
		// Reached only when every field, from companyId to mbd02, has matched.
		return true;
	}

	/**
	 * Returns true for Goods and any subclass. The equals call above uses it so that a subclass
	 * can narrow which objects it treats as comparable.
	 */
	protected boolean canEqual(Object other) {
		return other instanceof Goods;
	}

	@Override
	public int hashCode() {
		// 59 multiplies the running result before each field is added. Fields at different
		// positions therefore weigh differently, and swapping two values between fields usually
		// changes the hash.
		final int PRIME = 59;
		// Starts from 1 so that even an all-null object gets a fixed, non-zero hash.
		int result = 1;
		Object $companyId = this.getCompanyId();
		// A null field adds 43. With companyId and userName both null, result goes 1*59+43 = 102,
		// then 102*59+43 = 6061.
		result = result * PRIME + ($companyId == null ? 43 : $companyId.hashCode());
		Object $userName = this.getUserName();
		result = result * PRIME + ($userName == null ? 43 : $userName.hashCode());
		Object $mb001 = this.getMb001();
		result = result * PRIME + ($mb001 == null ? 43 : $mb001.hashCode());
		// deepHashCode returns 0 for a null array, so a null mb001s adds 0 rather than the 43 used
		// for other null fields. Equal arrays give equal hashes, matching deepEquals in equals.
		result = result * PRIME + Arrays.deepHashCode(this.getMb001s());
		Object $mb002 = this.getMb002();
		result = result * PRIME + ($mb002 == null ? 43 : $mb002.hashCode());
		Object $mb003 = this.getMb003();
		result = result * PRIME + ($mb003 == null ? 43 : $mb003.hashCode());
		Object $mb004 = this.getMb004();
		result = result * PRIME + ($mb004 == null ? 43 : $mb004.hashCode());
		Object $mb005 = this.getMb005();
		result = result * PRIME + ($mb005 == null ? 43 : $mb005.hashCode());
		Object $mb007 = this.getMb007();
		result = result * PRIME + ($mb007 == null ? 43 : $mb007.hashCode());
		Object $mb008 = this.getMb008();
		result = result * PRIME + ($mb008 == null ? 43 : $mb008.hashCode());
		Object $mb012 = this.getMb012();
		result = result * PRIME + ($mb012 == null ? 43 : $mb012.hashCode());
		Object $mb017 = this.getMb017();
		result = result * PRIME + ($mb017 == null ? 43 : $mb017.hashCode());
		Object $mb019 = this.getMb019();
		result = result * PRIME + ($mb019 == null ? 43 : $mb019.hashCode());
		Object $mb022 = this.getMb022();
		result = result * PRIME + ($mb022 == null ? 43 : $mb022.hashCode());
		Object $mb023 = this.getMb023();
		// Uses Double.hashCode, which is derived from the bit pattern. This keeps it in step with
		// Double.equals, so 0.0 and -0.0 usually hash differently.
		result = result * PRIME + ($mb023 == null ? 43 : $mb023.hashCode());
		Object $mb024 = this.getMb024();
		result = result * PRIME + ($mb024 == null ? 43 : $mb024.hashCode());
		Object $mb025 = this.getMb025();
		result = result * PRIME + ($mb025 == null ? 43 : $mb025.hashCode());
		Object $mb028 = this.getMb028();
		result = result * PRIME + ($mb028 == null ? 43 : $mb028.hashCode());
		Object $mb032 = this.getMb032();
		result = result * PRIME + ($mb032 == null ? 43 : $mb032.hashCode());
		Object $ma002 = this.getMa002();
		result = result * PRIME + ($ma002 == null ? 43 : $ma002.hashCode());
		Object $ma003 = this.getMa003();
		result = result * PRIME + ($ma003 == null ? 43 : $ma003.hashCode());
		Object $mb042 = this.getMb042();
		result = result * PRIME + ($mb042 == null ? 43 : $mb042.hashCode());
		Object $mb043 = this.getMb043();
		result = result * PRIME + ($mb043 == null ? 43 : $mb043.hashCode());
		Object $mb044 = this.getMb044();
		result = result * PRIME + ($mb044 == null ? 43 : $mb044.hashCode());
		Object $mb045 = this.getMb045();
		result = result * PRIME + ($mb045 == null ? 43 : $mb045.hashCode());
		Object $mb064 = this.getMb064();
		// The stock quantity takes part in the hash. Changing it after the object is placed in a
		// hash-based collection leaves the entry stored under its old hash.
		result = result * PRIME + ($mb064 == null ? 43 : $mb064.hashCode());
		Object $mb065 = this.getMb065();
		result = result * PRIME + ($mb065 == null ? 43 : $mb065.hashCode());
		Object $mb901 = this.getMb901();
		result = result * PRIME + ($mb901 == null ? 43 : $mb901.hashCode());
		Object $mb066 = this.getMb066();
		result = result * PRIME + ($mb066 == null ? 43 : $mb066.hashCode());
		Object $mb068 = this.getMb068();
		result = result * PRIME + ($mb068 == null ? 43 : $mb068.hashCode());
		Object $mb077 = this.getMb077();
		result = result * PRIME + ($mb077 == null ? 43 : $mb077.hashCode());
		Object $mb087 = this.getMb087();
		result = result * PRIME + ($mb087 == null ? 43 : $mb087.hashCode());
		Object $mb088 = this.getMb088();
		result = result * PRIME + ($mb088 == null ? 43 : $mb088.hashCode());
		Object $mb089 = this.getMb089();
		result = result * PRIME + ($mb089 == null ? 43 : $mb089.hashCode());
		Object $mb090 = this.getMb090();
		result = result * PRIME + ($mb090 == null ? 43 : $mb090.hashCode());
		Object $mb091 = this.getMb091();
		result = result * PRIME + ($mb091 == null ? 43 : $mb091.hashCode());
		Object $mb109 = this.getMb109();
		result = result * PRIME + ($mb109 == null ? 43 : $mb109.hashCode());
		Object $mb110 = this.getMb110();
		result = result * PRIME + ($mb110 == null ? 43 : $mb110.hashCode());
		Object $mb111 = this.getMb111();
		result = result * PRIME + ($mb111 == null ? 43 : $mb111.hashCode());
		Object $mb127 = this.getMb127();
		result = result * PRIME + ($mb127 == null ? 43 : $mb127.hashCode());
		Object $mb148 = this.getMb148();
		result = result * PRIME + ($mb148 == null ? 43 : $mb148.hashCode());
		Object $mb436 = this.getMb436();
		result = result * PRIME + ($mb436 == null ? 43 : $mb436.hashCode());
		Object $mb442 = this.getMb442();
		result = result * PRIME + ($mb442 == null ? 43 : $mb442.hashCode());
		Object $mb443 = this.getMb443();
		result = result * PRIME + ($mb443 == null ? 43 : $mb443.hashCode());
		Object $mbd02 = this.getMbd02();
		result = result * PRIME + ($mbd02 == null ? 43 : $mbd02.hashCode());
		// int multiplication wraps silently once result passes Integer.MAX_VALUE, so a negative
		// hash is expected and not an error.
		return result;
	}

	@Override
	public String toString() {
		// String concatenation prints null fields as null. deepToString prints a null mb001s as
		// null and a two-element array as [a, b]. Fields appear in the same order as in equals and
		// hashCode.
		return "Goods(companyId=" + this.getCompanyId() + ", userName=" + this.getUserName() + ", mb001="
				+ this.getMb001() + ", mb001s=" + Arrays.deepToString(this.getMb001s()) + ", mb002=" + this.getMb002()
				+ ", mb003=" + this.getMb003() + ", mb004=" + this.getMb004() + ", mb005=" + this.getMb005() + ", mb007="
				+ this.getMb007() + ", mb008=" + this.getMb008() + ", mb012=" + this.getMb012() + ", mb017="
				+ this.getMb017() + ", mb019=" + this.getMb019() + ", mb022=" + this.getMb022() + ", mb023="
				+ this.getMb023() + ", mb024=" + this.getMb024() + ", mb025=" + this.getMb025() + ", mb028="
				+ this.getMb028() + ", mb032=" + this.getMb032() + ", ma002=" + this.getMa002() + ", ma003="
				+ this.getMa003() + ", mb042=" + this.getMb042() + ", mb043=" + this.getMb043() + ", mb044="
				+ this.getMb044() + ", mb045=" + this.getMb045() + ", mb064=" + this.getMb064() + ", mb065="
				+ this.getMb065() + ", mb901=" + this.getMb901() + ", mb066=" + this.getMb066() + ", mb068="
				+ this.getMb068() + ", mb077=" + this.getMb077() + ", mb087=" + this.getMb087() + ", mb088="
				+ this.getMb088() + ", mb089=" + this.getMb089() + ", mb090=" + this.getMb090() + ", mb091="
				+ this.getMb091() + ", mb109=" + this.getMb109() + ", mb110=" + this.getMb110() + ", mb111="
				+ this.getMb111() + ", mb127=" + this.getMb127() + ", mb148=" + this.getMb148() + ", mb436="
				+ this.getMb436() + ", mb442=" + this.getMb442() + ", mb443=" + this.getMb443() + ", mbd02="
				+ this.getMbd02() + ")";
	}
}
