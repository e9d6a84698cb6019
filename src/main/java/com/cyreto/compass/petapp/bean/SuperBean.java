/*
 * Holds one flat, mutable record of named values, nearly all Strings, reached only through plain
 * get and set accessors with no other logic. Each accessor reads or writes its own field directly,
 * with no parsing, validation, copying or locking. Fields typed as SuperBean or List<SuperBean>
 * let one instance carry a tree of further instances of the same class. Amounts, counts, times and
 * flags are kept as text, so arithmetic, ordering and null checks are left to callers. No accessor
 * depends on another, so calls may come in any order, and writing one field never changes another,
 * even where names nearly match.
 */
package com.cyreto.compass.petapp.bean;

import com.cyreto.compass.znzlibray.bean.BaseZnzBean;

import java.util.List;

/**
 * Instances are mutable and no accessor is synchronized, so one instance shared across threads
 * needs outside locking around both reads and writes.
 */
public class SuperBean extends BaseZnzBean {
    /**
     * Holds a nested instance of this same class, null until setAboutUs runs. Nothing stops a bean
     * from being stored inside itself, so code that recurses through nested beans must track the
     * instances it has visited or it can descend forever.
     */
    private SuperBean aboutUs;
    private String activityAddress;
    private String activityId;
    private String addAddress;
    private String addArea;
    private String addCity;
    private String addName;
    private String addPhone;
    private String addProvince;
    private String address;
    private String addressId;
    private String adoptId;
    /**
     * Like every List<SuperBean> field here, it starts as null rather than an empty list, so
     * iterate only after a null check. Each element is a full instance of this class, and most of
     * its fields may be unset.
     */
    private List<SuperBean> adoptInfoList;
    private String airwayBill;
    private String airwayCompany;
    private String airwayCompanyName;
    private String appealContent;
    private String appealStatus;
    private String appealTime;
    private String area;
    private String areaCode;
    private String areaName;
    /**
     * Amounts such as this are Strings; new BigDecimal("19.90") keeps the decimal digits exactly
     * as 19.90, whereas Double.parseDouble returns the nearest binary double, which can show
     * rounding drift once values are summed.
     */
    private String backPrice;
    private String balance;
    private String beName;
    private String bmCount;
    private String brandName;
    /**
     * browseCount and browseNum are separate fields with separate accessors; writing one leaves
     * the other unchanged, so a reader must use whichever one the data actually filled.
     */
    private String browseCount;
    private String browseNum;
    private String buyCount;
    private String buyId;
    private String buyType;
    private String buyUserId;
    private String buyUserName;
    private String carBrandId;
    private String carBrandName;
    private String carContent;
    private String carNumber;
    private String carSeries;
    private String carType;
    private String cardId;
    private String city;
    private String classType;
    private String classTypeName;
    private String coachClassId;
    private String coachClassOrderDetailId;
    private String coachClassOrderId;
    private String coachClassState;
    private String coachClassTimeId;
    private String coachClassTimeState;
    /**
     * The only array-typed field. Its accessors pass the array object itself in and out, so
     * writing an element of the array returned by getCoachClassType changes the bean's contents as
     * well.
     */
    private String[] coachClassType;
    private String coachId;
    private String coachName;
    private String coachNameAddress;
    private String coachUserName;
    private String code;
    private String collageEndTime;
    private String collagePrice;
    private String collectCount;
    private String collectId;
    private String collectNum;
    private String com;
    private String commodityId;
    private String commodityName;
    private String communityId;
    private String content;
    private String contents;
    private String context;
    private String continuouPrice;
    private String count;
    /**
     * Nested coupon bean. Its own couponId, reached as getCoupon().getCouponId(), and this bean's
     * couponId field are distinct storage, and no accessor copies one into the other.
     */
    private SuperBean coupon;
    private String couponAmount;
    private String couponId;
    private String couponInfoId;
    private String couponInfoLqTime;
    private String couponInfoLqUserId;
    private String couponInfoNo;
    private String couponInfoState;
    private String couponInfoUseTime;
    private String couponInfoYxqEndTime;
    private String couponInfoYxqStartTime;
    private String couponName;
    private String couponScene;
    private String couponState;
    private String couponType;
    private String courseBalance;
    private String courseTxzMoney;
    private String courseYtxMoney;
    private String createTime;
    private String createUser;
    private String csPrice;
    private String ctwotypeId;
    private String dayTime;
    private String deleteStatus;
    private String depositAmount;
    private String describes;
    private String detail;
    /**
     * Like the other list fields, it holds the caller's List object as given; adding to that list
     * after setDetailList changes what getDetailList returns.
     */
    private List<SuperBean> detailList;
    private String detailedAddress;
    private String details;
    private String discount;
    private String discountPrice;
    private String distance;
    private String distributorAddress;
    private String distributorName;
    private String distributorState;
    private String ecodeUrl;
    private String effectiveTime;
    private String emailAddress;
    private String endTime;
    /**
     * endTimeStr and endTime are distinct fields; neither accessor formats or derives one from the
     * other, so a reader needing both forms must have both set.
     */
    private String endTimeStr;
    private String enrollNum;
    private String enrollNumber;
    private String evalTime;
    private String evaluateCount;
    private List<SuperBean> evaluateEntityList;
    private String evaluateId;
    private String evaluateIdParent;
    private String evaluateNum;
    private String evaluateTime;
    private String evaluateUserIdParent;
    private String exaRemakr;
    private String exaState;
    private String executeName;
    private String expressName;
    private String expressNo;
    private String expressOrg;
    private String favorableRate;
    private List<SuperBean> feedbackList;
    private String feedbackNo;
    private String feedbackTimes;
    private String fileName;
    private String fkId;
    private String fkTitle;
    private String fkType;
    private String followId;
    private String followUserId;
    private String frameUrl;
    private String freePrice;
    private String freightPrice;
    private String ftime;
    private String fullMoney;
    private String fyrefundState;
    private String fyrefundTime;
    private String fysqrefundTime;
    private String goodsId;
    private String goodsImgPath;
    private String goodsName;
    private List<SuperBean> goodsOrderDetailList;
    private List<SuperBean> goodsOrderUserList;
    private String goodsPrice;
    private String goodsSpecsId;
    private String goodsSpecsName;
    private String goodsTotalPrice;
    private String grade;
    private String guaranteePeriod;
    private String icon;
    /**
     * The id is text, so ids "7" and "07" are unequal under String.equals although
     * Integer.parseInt gives 7 for both; compare ids in one consistent form.
     */
    private String id;
    private String imageUrl;
    private String infoState;
    private String informationId;
    private String invoiceAddress;
    private String invoiceContent;
    private String invoiceMoney;
    private String invoiceName;
    private String invoiceType;
    /**
     * isAdopt opens a long run of String flags. Compare them with the expected constant on the
     * left, as expected.equals(getIsAdopt()), which gives false for a null flag, while
     * getIsAdopt().equals(expected) would throw NullPointerException.
     */
    private String isAdopt;
    private String isAppeal;
    private String isBlack;
    private String isCollect;
    private String isCollection;
    private String isDefault;
    private String isDelete;
    private String isEvaluate;
    private String isExperience;
    private String isFeedback;
    private String isFollow;
    private String isFoster;
    private String isFree;
    private String isInvoice;
    private String isJc;
    private String isJs;
    private String isLike;
    private String isLy;
    /**
     * One of only two boolean fields. As a primitive it can never be null and reads false until
     * setManage(true); its accessors are isManage and setManage, so bean-style tools see a
     * property named manage.
     */
    private boolean isManage;
    private String isPay;
    private String isPintuan;
    private String isPj;
    private String isPtType;
    private String isRead;
    /**
     * isSelect and is_select are two unrelated fields; setIsSelect leaves is_select untouched and
     * setIs_select leaves isSelect untouched.
     */
    private String isSelect;
    private String isServer;
    private String isSold;
    private String isSuccessLy;
    private String isTd;
    /**
     * Primitive flag defaulting to false. Its accessors are isVideo and setVideo, so
     * accessor-based mapping sees a property named video, while mapping by field name sees
     * isVideo; the two approaches therefore use different keys for it.
     */
    private boolean isVideo;
    /**
     * Its accessors keep the underscore, getIs_select and setIs_select, so the bean property name
     * is is_select, unlike the camel-case isSelect above.
     */
    private String is_select;
    private String isdeposit;
    private String ishot;
    private String iskp;
    private String jcAddress;
    private String jcArea;
    private String jcCity;
    private String jcProvince;
    private String jsTime;
    private String juli;
    private String jyTime;
    private String kpTime;
    private String labels;
    /**
     * Coordinates are text: Double.parseDouble("30.5") yields 30.5, and a null value makes
     * Double.parseDouble throw NullPointerException, so check for null before parsing.
     */
    private String lat;
    private String licensePic;
    private String licenseTime;
    private String licenseType;
    private String likeCount;
    private String likeId;
    private String likesCount;
    private String likesNum;
    /**
     * Generic list of nested beans; getList returns this exact reference, so calling clear() on
     * the returned list empties the bean's list too.
     */
    private List<SuperBean> list;
    /**
     * lng and lon are separate fields; a value set with setLng is not visible through getLon, so
     * code reading a longitude must know which of the two the data filled.
     */
    private String lng;
    private String logo;
    private String lon;
    private String lqCount;
    /**
     * Its accessors keep the underscored name, getLy_user_id and setLy_user_id, so the bean
     * property is ly_user_id rather than a camel-case form.
     */
    private String ly_user_id;
    private String manufactorid;
    /**
     * The min and max fields in this run are stored independently. No setter checks that a minimum
     * is at most its maximum, so a range display such as "9.90-19.90" must read both and may meet
     * a null in either.
     */
    private String maxCollagePrice;
    private String maxGoodsPrice;
    private String maxNumber;
    private String maxPrice;
    private String maxSeckillPrice;
    private String maxServicePrice;
    private String maxYyUserCount;
    private String minCollagePrice;
    private String minGoodsPrice;
    private String minPrice;
    private String minSeckillPrice;
    private String minServicePrice;
    private String modelId;
    private String modelName;
    private String modelType;
    private List<SuperBean> models;
    private String money;
    private String myRecommendNum;
    private String name;
    private String notityInfo;
    private String num;
    private String occupation;
    private String oneType;
    private String oneTypeId;
    private String oneTypeName;
    private String onetypeids;
    private String openBank;
    private String openBankAccount;
    private String orderCode;
    private String orderId;
    private String orderInvoiceId;
    private String orderState;
    private String orderSubjectType;
    private String orderType;
    private String orderVip;
    private String path;
    private String payAmount;
    private String payEndTime;
    private String payMoney;
    private String payPassword;
    private String payPrice;
    private String payState;
    private String payTime;
    private String payType;
    private String personNumber;
    private String petAge;
    private String petBear;
    private String petId;
    /**
     * Nested bean held by reference: changing the object passed to setPetInfo afterwards also
     * changes what getPetInfo returns.
     */
    private SuperBean petInfo;
    private String petName;
    private String petOnetypeid;
    private String petRemark;
    private String petSex;
    private String petTwotypeid;
    private String phone;
    private String photo;
    private List<SuperBean> picList;
    private String picPath;
    private String picRemark;
    private String picType;
    private String picUrl;
    private String praise;
    private String price;
    private String priceEnd;
    private String priceStart;
    private String priceType;
    private String province;
    private String qualifications;
    private String qxTime;
    private String reason;
    private String receiveCount;
    private String recommendCode;
    private String recommendUser;
    private String recommendUserName;
    private String redPackageBalance;
    private String redPackageTxzMoney;
    private String redPackageYtxMoney;
    private String remark;
    private String res;
    /**
     * The only int field. Unlike the Strings it reads 0 rather than null before setResId, so 0
     * cannot be told apart from "never set" here.
     */
    private int resId;
    private String restrictions;
    private String seckillCount;
    private String seckillMaxNum;
    private String seckillPrice;
    /**
     * Nested bean kept beside the flat selectSkuId, selectSkuImage, selectSkuName, selectSkuPrice
     * and selectSkuStock Strings. Setting selectSku fills none of those Strings, and setting them
     * does not change selectSku.
     */
    private SuperBean selectSku;
    private String selectSkuId;
    private String selectSkuImage;
    private String selectSkuName;
    private String selectSkuPrice;
    private String selectSkuStock;
    private String serviceId;
    private String serviceName;
    private String servicePrice;
    private String servicePriceMax;
    private String servicePriceMin;
    private String serviceTel;
    private String serviceType;
    private String serviceTypeName;
    private String setMoney;
    private String sex;
    private String shRemark;
    private String shState;
    private String smType;
    private String smTypeName;
    private String specsId;
    private String specsImage;
    private List<SuperBean> specsInfoEntities;
    private String specsType;
    private String specsTypeName;
    private String sponsor;
    private String sqTime;
    private String startBuyNum;
    private String startNum;
    private String startTime;
    private String startTimeStr;
    private String state;
    private String status;
    private String stock;
    private String storePic;
    private String subTitle;
    private String subjectType;
    private String subjectTypeName;
    private String syClassHour;
    private String taxNumber;
    private String teachLength;
    private String tel;
    private String telephone;
    private String tempSyClassHour;
    private String tgGroupCtRs;
    private String tgGroupEndTime;
    /**
     * Nested bean kept beside the separate tgGroupId, tgGroupState and related Strings; no
     * accessor keeps the nested bean and those Strings in agreement.
     */
    private SuperBean tgGroupEntity;
    private String tgGroupId;
    private String tgGroupPtRs;
    private String tgGroupState;
    private String threshold;
    private String time;
    private String title;
    private String totalCount;
    private String totalPrice;
    private String trainPath;
    private String transPrice;
    private String transactionNo;
    private String twoType;
    private String twoTypeId;
    private String twoTypeName;
    private String txzMoney;
    private String type;
    private String typeName;
    private String unitPrice;
    private String updateTime;
    private String updateUser;
    private String useCount;
    /**
     * Nested bean beside this class's own flat balance String; a value inside it is reached
     * through getUserBalance().getBalance() and is not mirrored into this bean's balance field.
     */
    private SuperBean userBalance;
    private String userBalanceInfoId;
    private String userClassInfoId;
    private List<SuperBean> userClassInfoList;
    private String userClassInfoState;
    private List<SuperBean> userClassList;
    private String userId;
    private String userIdCard;
    private String userIdCardBackPath;
    private String userIdCardJustPath;
    private String userName;
    private String userPhone;
    private String userPic;
    private String userTel;
    private String value;
    private String vbrk;
    private String vbrkType;
    /**
     * Independent of the isVideo flag: storing a non-empty list leaves isVideo false, and setting
     * isVideo true leaves videoList null.
     */
    private List<SuperBean> videoList;
    private String wcTime;
    private List<SuperBean> wlList;
    private String workEnd;
    private String workStart;
    private String yearSalary;
    private String ytxMoney;
    private String yyTime;
    private String yyyUserCount;

    /**
     * Returns the primitive flag, false until setVideo(true) is called; it is never null.
     */
    public boolean isVideo() {
        return isVideo;
    }

    /**
     * Overwrites the flag outright; calling setVideo(false) after setVideo(true) restores the
     * default state, and nothing records that it was ever true.
     */
    public void setVideo(boolean isVideo) {
        this.isVideo = isVideo;
    }

    /**
     * Returns the stored List itself, not a copy, or null when none was set; a caller that removes
     * items from it removes them from this bean.
     */
    public List<SuperBean> getVideoList() {
        return videoList;
    }

    /**
     * Stores the given reference unchanged. Passing null clears the list, and later edits to the
     * passed list stay visible through getVideoList.
     */
    public void setVideoList(List<SuperBean> videoList) {
        this.videoList = videoList;
    }

    /**
     * Returns the nested bean or null; a chained call such as getSelectSku().getSelectSkuPrice()
     * throws NullPointerException when no sku bean was set.
     */
    public SuperBean getSelectSku() {
        return selectSku;
    }

    /**
     * Keeps the reference, so editing the passed bean afterwards also edits the selection held
     * here.
     */
    public void setSelectSku(SuperBean selectSku) {
        this.selectSku = selectSku;
    }

    /**
     * Stock is text: Integer.parseInt("12") gives 12, while a null stock makes Integer.parseInt
     * throw NumberFormatException, so check for null before comparing it with a wanted quantity.
     */
    public String getSelectSkuStock() {
        return selectSkuStock;
    }

    public void setSelectSkuStock(String selectSkuStock) {
        this.selectSkuStock = selectSkuStock;
    }

    /**
     * Read together with getMaxSeckillPrice; both come back unparsed, so values like "5.00" and
     * "8.00" must be converted with new BigDecimal before deciding which is lower.
     */
    public String getMinSeckillPrice() {
        return minSeckillPrice;
    }

    public void setMinSeckillPrice(String minSeckillPrice) {
        this.minSeckillPrice = minSeckillPrice;
    }

    public String getMaxSeckillPrice() {
        return maxSeckillPrice;
    }

    public void setMaxSeckillPrice(String maxSeckillPrice) {
        this.maxSeckillPrice = maxSeckillPrice;
    }

    public String getMinCollagePrice() {
        return minCollagePrice;
    }

    public void setMinCollagePrice(String minCollagePrice) {
        this.minCollagePrice = minCollagePrice;
    }

    public String getMaxCollagePrice() {
        return maxCollagePrice;
    }

    public void setMaxCollagePrice(String maxCollagePrice) {
        this.maxCollagePrice = maxCollagePrice;
    }

    public String getGoodsSpecsName() {
        return goodsSpecsName;
    }

    public void setGoodsSpecsName(String goodsSpecsName) {
        this.goodsSpecsName = goodsSpecsName;
    }

    /**
     * A count kept as text. A check such as wanted <= max needs Integer.parseInt(getMaxNumber())
     * first; "3" parses to 3, so quantities 1 to 3 pass that comparison and 4 fails it.
     */
    public String getMaxNumber() {
        return maxNumber;
    }

    public void setMaxNumber(String maxNumber) {
        this.maxNumber = maxNumber;
    }

    public String getSelectSkuImage() {
        return selectSkuImage;
    }

    public void setSelectSkuImage(String selectSkuImage) {
        this.selectSkuImage = selectSkuImage;
    }

    public String getSelectSkuId() {
        return selectSkuId;
    }

    public void setSelectSkuId(String selectSkuId) {
        this.selectSkuId = selectSkuId;
    }

    public String getSelectSkuName() {
        return selectSkuName;
    }

    public void setSelectSkuName(String selectSkuName) {
        this.selectSkuName = selectSkuName;
    }

    public String getSelectSkuPrice() {
        return selectSkuPrice;
    }

    public void setSelectSkuPrice(String selectSkuPrice) {
        this.selectSkuPrice = selectSkuPrice;
    }

    public String getSpecsImage() {
        return specsImage;
    }

    public void setSpecsImage(String specsImage) {
        this.specsImage = specsImage;
    }

    /**
     * stock and selectSkuStock are separate fields; getStock gives the selected sku's stock only
     * when the same value was written to both.
     */
    public String getStock() {
        return stock;
    }

    public void setStock(String stock) {
        this.stock = stock;
    }

    public String getSpecsType() {
        return specsType;
    }

    public void setSpecsType(String specsType) {
        this.specsType = specsType;
    }

    public String getSpecsTypeName() {
        return specsTypeName;
    }

    public void setSpecsTypeName(String specsTypeName) {
        this.specsTypeName = specsTypeName;
    }

    /**
     * Returns the nested list reference or null. Each element is a SuperBean whose own fields are
     * read with the same accessors as this one.
     */
    public List<SuperBean> getSpecsInfoEntities() {
        return specsInfoEntities;
    }

    public void setSpecsInfoEntities(List<SuperBean> specsInfoEntities) {
        this.specsInfoEntities = specsInfoEntities;
    }

    /**
     * evaluateUserIdParent, evaluateIdParent and evaluateId are three separate fields; setting one
     * of them never fills the others.
     */
    public String getEvaluateUserIdParent() {
        return evaluateUserIdParent;
    }

    public String getMinGoodsPrice() {
        return minGoodsPrice;
    }

    public void setMinGoodsPrice(String minGoodsPrice) {
        this.minGoodsPrice = minGoodsPrice;
    }

    public String getMaxGoodsPrice() {
        return maxGoodsPrice;
    }

    public void setMaxGoodsPrice(String maxGoodsPrice) {
        this.maxGoodsPrice = maxGoodsPrice;
    }

    public void setEvaluateUserIdParent(String evaluateUserIdParent) {
        this.evaluateUserIdParent = evaluateUserIdParent;
    }

    public String getBackPrice() {
        return backPrice;
    }

    public void setBackPrice(String backPrice) {
        this.backPrice = backPrice;
    }

    /**
     * State kept as text; compare with the constant first, as expected.equals(getFyrefundState()),
     * so a null state gives false instead of an exception.
     */
    public String getFyrefundState() {
        return fyrefundState;
    }

    public void setFyrefundState(String fyrefundState) {
        this.fyrefundState = fyrefundState;
    }

    /**
     * Returns the time text exactly as stored; no parsing or time-zone handling happens here, so
     * callers that order records by it must parse it first.
     */
    public String getFysqrefundTime() {
        return fysqrefundTime;
    }

    /**
     * String flag, not boolean: a null here means "not set", which the caller must handle
     * separately from any explicit value the data uses.
     */
    public String getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(String isBlack) {
        this.isBlack = isBlack;
    }

    public void setFysqrefundTime(String fysqrefundTime) {
        this.fysqrefundTime = fysqrefundTime;
    }

    public String getFyrefundTime() {
        return fyrefundTime;
    }

    public void setFyrefundTime(String fyrefundTime) {
        this.fyrefundTime = fyrefundTime;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getTgGroupEndTime() {
        return tgGroupEndTime;
    }

    public String getStartBuyNum() {
        return startBuyNum;
    }

    public void setStartBuyNum(String startBuyNum) {
        this.startBuyNum = startBuyNum;
    }

    public void setTgGroupEndTime(String tgGroupEndTime) {
        this.tgGroupEndTime = tgGroupEndTime;
    }

    /**
     * Returned as text; arithmetic needs parsing first, for example Integer.parseInt("3") yields
     * 3, and a null makes parseInt throw NumberFormatException.
     */
    public String getTgGroupCtRs() {
        return tgGroupCtRs;
    }

    public void setTgGroupCtRs(String tgGroupCtRs) {
        this.tgGroupCtRs = tgGroupCtRs;
    }

    /**
     * Kept apart from tgGroupCtRs; comparing the two needs both parsed, so values "2" and "5"
     * become 2 and 5, and neither accessor parses or checks them.
     */
    public String getTgGroupPtRs() {
        return tgGroupPtRs;
    }

    public String getSpecsId() {
        return specsId;
    }

    public void setSpecsId(String specsId) {
        this.specsId = specsId;
    }

    public void setTgGroupPtRs(String tgGroupPtRs) {
        this.tgGroupPtRs = tgGroupPtRs;
    }

    public String getTgGroupId() {
        return tgGroupId;
    }

    public void setTgGroupId(String tgGroupId) {
        this.tgGroupId = tgGroupId;
    }

    /**
     * Returns the nested bean or null; getTgGroupId can hold an id while this still returns null.
     */
    public SuperBean getTgGroupEntity() {
        return tgGroupEntity;
    }

    /**
     * minServicePrice, maxServicePrice, servicePriceMin and servicePriceMax are four separate
     * fields; a value written through setServicePriceMin does not appear in getMinServicePrice.
     */
    public String getMinServicePrice() {
        return minServicePrice;
    }

    public void setMinServicePrice(String minServicePrice) {
        this.minServicePrice = minServicePrice;
    }

    public String getMaxServicePrice() {
        return maxServicePrice;
    }

    public void setMaxServicePrice(String maxServicePrice) {
        this.maxServicePrice = maxServicePrice;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setTgGroupEntity(SuperBean tgGroupEntity) {
        this.tgGroupEntity = tgGroupEntity;
    }

    /**
     * Returns the stored list or null; the list is shared with whoever passed it to
     * setGoodsOrderUserList, so changes on either side show on both.
     */
    public List<SuperBean> getGoodsOrderUserList() {
        return goodsOrderUserList;
    }

    public void setGoodsOrderUserList(List<SuperBean> goodsOrderUserList) {
        this.goodsOrderUserList = goodsOrderUserList;
    }

    public String getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(String goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    /**
     * Returns the nested bean or null; read inner values as getUserBalance().getBalance() only
     * after a null check.
     */
    public SuperBean getUserBalance() {
        return userBalance;
    }

    public void setUserBalance(SuperBean userBalance) {
        this.userBalance = userBalance;
    }

    public String getFeedbackNo() {
        return feedbackNo;
    }

    public void setFeedbackNo(String feedbackNo) {
        this.feedbackNo = feedbackNo;
    }

    /**
     * Returns the stored reference or null, never an empty placeholder list.
     */
    public List<SuperBean> getFeedbackList() {
        return feedbackList;
    }

    public void setFeedbackList(List<SuperBean> feedbackList) {
        this.feedbackList = feedbackList;
    }

    public String getIsTd() {
        return isTd;
    }

    public void setIsTd(String isTd) {
        this.isTd = isTd;
    }

    public String getExpressOrg() {
        return expressOrg;
    }

    public void setExpressOrg(String expressOrg) {
        this.expressOrg = expressOrg;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public void setExpressNo(String expressNo) {
        this.expressNo = expressNo;
    }

    public String getIsPj() {
        return isPj;
    }

    public void setIsPj(String isPj) {
        this.isPj = isPj;
    }

    public String getIsPintuan() {
        return isPintuan;
    }

    public void setIsPintuan(String isPintuan) {
        this.isPintuan = isPintuan;
    }

    public String getFtime() {
        return ftime;
    }

    public void setFtime(String ftime) {
        this.ftime = ftime;
    }

    /**
     * Returns the stored list or null; element order is whatever order the list was given in,
     * since nothing here sorts it.
     */
    public List<SuperBean> getWlList() {
        return wlList;
    }

    public void setWlList(List<SuperBean> wlList) {
        this.wlList = wlList;
    }

    public String getTgGroupState() {
        return tgGroupState;
    }

    public void setTgGroupState(String tgGroupState) {
        this.tgGroupState = tgGroupState;
    }

    public String getIsJs() {
        return isJs;
    }

    public void setIsJs(String isJs) {
        this.isJs = isJs;
    }

    public String getIsPtType() {
        return isPtType;
    }

    public void setIsPtType(String isPtType) {
        this.isPtType = isPtType;
    }

    public String getJsTime() {
        return jsTime;
    }

    public void setJsTime(String jsTime) {
        this.jsTime = jsTime;
    }

    public String getPayEndTime() {
        return payEndTime;
    }

    public void setPayEndTime(String payEndTime) {
        this.payEndTime = payEndTime;
    }

    /**
     * payPrice, payAmount and payMoney are three separate fields; none is derived from another, so
     * reading the wrong one yields null even when another is filled.
     */
    public String getPayPrice() {
        return payPrice;
    }

    public void setPayPrice(String payPrice) {
        this.payPrice = payPrice;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    /**
     * Returned unparsed; multiplying by a quantity needs both values converted, e.g. new
     * BigDecimal("3.50").multiply(BigDecimal.valueOf(Integer.parseInt("2"))) gives 7.00.
     */
    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    /**
     * Freight is stored apart from goodsTotalPrice and totalPrice, and no accessor sums them;
     * 12.00 of goods plus 6.00 of freight becomes 18.00 only if a caller adds the parsed values.
     */
    public String getFreightPrice() {
        return freightPrice;
    }

    public void setFreightPrice(String freightPrice) {
        this.freightPrice = freightPrice;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImgPath() {
        return goodsImgPath;
    }

    public void setGoodsImgPath(String goodsImgPath) {
        this.goodsImgPath = goodsImgPath;
    }

    /**
     * Returns the nested detail list or null; each element is another SuperBean whose fields may
     * be filled differently from this one's.
     */
    public List<SuperBean> getGoodsOrderDetailList() {
        return goodsOrderDetailList;
    }

    public void setGoodsOrderDetailList(List<SuperBean> goodsOrderDetailList) {
        this.goodsOrderDetailList = goodsOrderDetailList;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    /**
     * num is text; Integer.parseInt("2") gives 2, while "2.0" makes parseInt throw
     * NumberFormatException, so callers must know which form the data uses.
     */
    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getFreePrice() {
        return freePrice;
    }

    public void setFreePrice(String freePrice) {
        this.freePrice = freePrice;
    }

    public String getCollageEndTime() {
        return collageEndTime;
    }

    public void setCollageEndTime(String collageEndTime) {
        this.collageEndTime = collageEndTime;
    }

    public String getCommodityId() {
        return commodityId;
    }

    public void setCommodityId(String commodityId) {
        this.commodityId = commodityId;
    }

    public String getUserPic() {
        return userPic;
    }

    public void setUserPic(String userPic) {
        this.userPic = userPic;
    }

    public String getAirwayCompanyName() {
        return airwayCompanyName;
    }

    public void setAirwayCompanyName(String airwayCompanyName) {
        this.airwayCompanyName = airwayCompanyName;
    }

    public String getAirwayCompany() {
        return airwayCompany;
    }

    public void setAirwayCompany(String airwayCompany) {
        this.airwayCompany = airwayCompany;
    }

    public String getAirwayBill() {
        return airwayBill;
    }

    public void setAirwayBill(String airwayBill) {
        this.airwayBill = airwayBill;
    }

    public String getCom() {
        return com;
    }

    public void setCom(String com) {
        this.com = com;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * context, content and contents are three separate text fields; setting one leaves the other
     * two as they were.
     */
    public String getContext() {
        return context;
    }

    public void setContext(String context) {
        this.context = context;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getGoodsSpecsId() {
        return goodsSpecsId;
    }

    public void setGoodsSpecsId(String goodsSpecsId) {
        this.goodsSpecsId = goodsSpecsId;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /**
     * Returns the shared list or null; iterating it while another piece of code calls add on the
     * same list can throw ConcurrentModificationException.
     */
    public List<SuperBean> getList() {
        return list;
    }

    public String getServicePrice() {
        return servicePrice;
    }

    public void setServicePrice(String servicePrice) {
        this.servicePrice = servicePrice;
    }

    /**
     * Stores the reference given; passing null clears the field, and passing the same list to two
     * beans makes them share it.
     */
    public void setList(List<SuperBean> list) {
        this.list = list;
    }

    /**
     * String flag; a null result means it was never set, which the caller must treat apart from
     * any explicit value.
     */
    public String getIsPay() {
        return isPay;
    }

    public void setIsPay(String isPay) {
        this.isPay = isPay;
    }

    public String getIsAdopt() {
        return isAdopt;
    }

    /**
     * seckillMaxNum and seckillCount are separate texts; comparing them needs both parsed, e.g.
     * "10" and "7" become 10 and 7.
     */
    public String getSeckillMaxNum() {
        return seckillMaxNum;
    }

    public void setSeckillMaxNum(String seckillMaxNum) {
        this.seckillMaxNum = seckillMaxNum;
    }

    public void setIsAdopt(String isAdopt) {
        this.isAdopt = isAdopt;
    }

    public String getServiceType() {
        return serviceType;
    }

    public void setServiceType(String serviceType) {
        this.serviceType = serviceType;
    }

    public String getIsFoster() {
        return isFoster;
    }

    public String getAdoptId() {
        return adoptId;
    }

    public void setAdoptId(String adoptId) {
        this.adoptId = adoptId;
    }

    public void setIsFoster(String isFoster) {
        this.isFoster = isFoster;
    }

    public String getLicensePic() {
        return licensePic;
    }

    public void setLicensePic(String licensePic) {
        this.licensePic = licensePic;
    }

    public String getExaState() {
        return exaState;
    }

    /**
     * Stored independently of getEvaluateUserIdParent and getEvaluateId; nothing ties a parent id
     * to the ids of entries in evaluateEntityList.
     */
    public String getEvaluateIdParent() {
        return evaluateIdParent;
    }

    public void setEvaluateIdParent(String evaluateIdParent) {
        this.evaluateIdParent = evaluateIdParent;
    }

    public void setExaState(String exaState) {
        this.exaState = exaState;
    }

    public String getExaRemakr() {
        return exaRemakr;
    }

    public void setExaRemakr(String exaRemakr) {
        this.exaRemakr = exaRemakr;
    }

    /**
     * Returns the list reference or null; use a null check before calling size().
     */
    public List<SuperBean> getAdoptInfoList() {
        return adoptInfoList;
    }

    public void setAdoptInfoList(List<SuperBean> adoptInfoList) {
        this.adoptInfoList = adoptInfoList;
    }

    public String getIskp() {
        return iskp;
    }

    public void setIskp(String iskp) {
        this.iskp = iskp;
    }

    /**
     * Reads isSelect only; a value written through setIs_select is not returned here.
     */
    public String getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(String isSelect) {
        this.isSelect = isSelect;
    }

    public String getFeedbackTimes() {
        return feedbackTimes;
    }

    public void setFeedbackTimes(String feedbackTimes) {
        this.feedbackTimes = feedbackTimes;
    }

    public String getIsFeedback() {
        return isFeedback;
    }

    public void setIsFeedback(String isFeedback) {
        this.isFeedback = isFeedback;
    }

    public String getIsSold() {
        return isSold;
    }

    public void setIsSold(String isSold) {
        this.isSold = isSold;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getVbrk() {
        return vbrk;
    }

    public void setVbrk(String vbrk) {
        this.vbrk = vbrk;
    }

    public String getVbrkType() {
        return vbrkType;
    }

    public String getIsLy() {
        return isLy;
    }

    public void setIsLy(String isLy) {
        this.isLy = isLy;
    }

    public void setVbrkType(String vbrkType) {
        this.vbrkType = vbrkType;
    }

    public String getOnetypeids() {
        return onetypeids;
    }

    public void setOnetypeids(String onetypeids) {
        this.onetypeids = onetypeids;
    }

    public String getIsRead() {
        return isRead;
    }

    public void setIsRead(String isRead) {
        this.isRead = isRead;
    }

    public String getServiceTel() {
        return serviceTel;
    }

    public String getThreshold() {
        return threshold;
    }

    public String getCarNumber() {
        return carNumber;
    }

    public void setCarNumber(String carNumber) {
        this.carNumber = carNumber;
    }

    public void setThreshold(String threshold) {
        this.threshold = threshold;
    }

    public void setServiceTel(String serviceTel) {
        this.serviceTel = serviceTel;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getIsSuccessLy() {
        return isSuccessLy;
    }

    public void setIsSuccessLy(String isSuccessLy) {
        this.isSuccessLy = isSuccessLy;
    }

    public String getMyRecommendNum() {
        return myRecommendNum;
    }

    public void setMyRecommendNum(String myRecommendNum) {
        this.myRecommendNum = myRecommendNum;
    }

    public String getServiceId() {
        return serviceId;
    }

    public String getBrowseCount() {
        return browseCount;
    }

    /**
     * Property name keeps its underscore through this accessor, so accessor-based mapping uses the
     * key ly_user_id.
     */
    public String getLy_user_id() {
        return ly_user_id;
    }

    public void setLy_user_id(String ly_user_id) {
        this.ly_user_id = ly_user_id;
    }

    public void setBrowseCount(String browseCount) {
        this.browseCount = browseCount;
    }

    public void setServiceId(String serviceId) {
        this.serviceId = serviceId;
    }

    public String getBuyCount() {
        return buyCount;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public String getFavorableRate() {
        return favorableRate;
    }

    public void setFavorableRate(String favorableRate) {
        this.favorableRate = favorableRate;
    }

    public void setDepositAmount(String depositAmount) {
        this.depositAmount = depositAmount;
    }

    public void setBuyCount(String buyCount) {
        this.buyCount = buyCount;
    }

    /**
     * Returns the primitive flag, false until setManage(true) is called.
     */
    public boolean isManage() {
        return isManage;
    }

    /**
     * The parameter is named manage, so the plain field name isManage on the left refers to the
     * field without needing this.
     */
    public void setManage(boolean manage) {
        isManage = manage;
    }

    /**
     * count, totalCount, lqCount, useCount and receiveCount are separate texts; none is recomputed
     * from the others.
     */
    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getAddressId() {
        return addressId;
    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }

    /**
     * String flag; when several address beans sit in one list, nothing here enforces that only one
     * has a given isDefault value.
     */
    public String getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(String isDefault) {
        this.isDefault = isDefault;
    }

    /**
     * tel, telephone, phone, userPhone, userTel, addPhone and serviceTel are distinct fields; a
     * number set through one accessor is not returned by any of the others.
     */
    public String getTel() {
        return tel;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getPetName() {
        return petName;
    }

    public void setPetName(String petName) {
        this.petName = petName;
    }

    public String getPetRemark() {
        return petRemark;
    }

    public String getCommodityName() {
        return commodityName;
    }

    public void setCommodityName(String commodityName) {
        this.commodityName = commodityName;
    }

    public void setPetRemark(String petRemark) {
        this.petRemark = petRemark;
    }

    public String getOneType() {
        return oneType;
    }

    public void setOneType(String oneType) {
        this.oneType = oneType;
    }

    public String getTwoType() {
        return twoType;
    }

    public void setTwoType(String twoType) {
        this.twoType = twoType;
    }

    public String getInvoiceAddress() {
        return invoiceAddress;
    }

    public void setInvoiceAddress(String invoiceAddress) {
        this.invoiceAddress = invoiceAddress;
    }

    public String getPetBear() {
        return petBear;
    }

    public String getSmTypeName() {
        return smTypeName;
    }

    public void setSmTypeName(String smTypeName) {
        this.smTypeName = smTypeName;
    }

    public void setPetBear(String petBear) {
        this.petBear = petBear;
    }

    /**
     * Text count; Integer.parseInt("0") gives 0, and a null makes parseInt throw
     * NumberFormatException, so test for null first.
     */
    public String getSeckillCount() {
        return seckillCount;
    }

    public void setSeckillCount(String seckillCount) {
        this.seckillCount = seckillCount;
    }

    public String getSeckillPrice() {
        return seckillPrice;
    }

    public void setSeckillPrice(String seckillPrice) {
        this.seckillPrice = seckillPrice;
    }

    public String getCsPrice() {
        return csPrice;
    }

    public void setCsPrice(String csPrice) {
        this.csPrice = csPrice;
    }

    public String getIsdeposit() {
        return isdeposit;
    }

    public String getType() {
        return type;
    }

    /**
     * startNum and startBuyNum are separate fields; setting one does not fill the other.
     */
    public String getStartNum() {
        return startNum;
    }

    public void setStartNum(String startNum) {
        this.startNum = startNum;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setIsdeposit(String isdeposit) {
        this.isdeposit = isdeposit;
    }

    public String getContinuouPrice() {
        return continuouPrice;
    }

    public void setContinuouPrice(String continuouPrice) {
        this.continuouPrice = continuouPrice;
    }

    public String getManufactorid() {
        return manufactorid;
    }

    public void setManufactorid(String manufactorid) {
        this.manufactorid = manufactorid;
    }

    public String getIshot() {
        return ishot;
    }

    public void setIshot(String ishot) {
        this.ishot = ishot;
    }

    public String getIsServer() {
        return isServer;
    }

    public void setIsServer(String isServer) {
        this.isServer = isServer;
    }

    public String getCtwotypeId() {
        return ctwotypeId;
    }

    public void setCtwotypeId(String ctwotypeId) {
        this.ctwotypeId = ctwotypeId;
    }

    public String getTwoTypeId() {
        return twoTypeId;
    }

    public void setTwoTypeId(String twoTypeId) {
        this.twoTypeId = twoTypeId;
    }

    /**
     * Reads lng only; a longitude stored with setLon is not visible here.
     */
    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getIsCollection() {
        return isCollection;
    }

    public void setIsCollection(String isCollection) {
        this.isCollection = isCollection;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public String getOneTypeId() {
        return oneTypeId;
    }

    public void setOneTypeId(String oneTypeId) {
        this.oneTypeId = oneTypeId;
    }

    public String getCreateUser() {
        return createUser;
    }

    public void setCreateUser(String createUser) {
        this.createUser = createUser;
    }

    public String getStorePic() {
        return storePic;
    }

    public void setStorePic(String storePic) {
        this.storePic = storePic;
    }

    public String getLicenseTime() {
        return licenseTime;
    }

    public String getGoodsTotalPrice() {
        return goodsTotalPrice;
    }

    public void setGoodsTotalPrice(String goodsTotalPrice) {
        this.goodsTotalPrice = goodsTotalPrice;
    }

    public String getTransPrice() {
        return transPrice;
    }

    public void setTransPrice(String transPrice) {
        this.transPrice = transPrice;
    }

    public void setLicenseTime(String licenseTime) {
        this.licenseTime = licenseTime;
    }

    /**
     * Reads servicePriceMin, which is separate storage from minServicePrice despite the similar
     * name.
     */
    public String getServicePriceMin() {
        return servicePriceMin;
    }

    public void setServicePriceMin(String servicePriceMin) {
        this.servicePriceMin = servicePriceMin;
    }

    public String getServicePriceMax() {
        return servicePriceMax;
    }

    public void setServicePriceMax(String servicePriceMax) {
        this.servicePriceMax = servicePriceMax;
    }

    /**
     * distance and juli are separate texts, neither computed from lat, lng or lon; a caller
     * wanting a numeric distance must parse whichever one was set.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getProvince() {
        return province;
    }

    public String getPetId() {
        return petId;
    }

    public void setPetId(String petId) {
        this.petId = petId;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public String getBeName() {
        return beName;
    }

    public void setBeName(String beName) {
        this.beName = beName;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getGuaranteePeriod() {
        return guaranteePeriod;
    }

    public void setGuaranteePeriod(String guaranteePeriod) {
        this.guaranteePeriod = guaranteePeriod;
    }

    public String getOneTypeName() {
        return oneTypeName;
    }

    public void setOneTypeName(String oneTypeName) {
        this.oneTypeName = oneTypeName;
    }

    public String getPetAge() {
        return petAge;
    }

    /**
     * Returns is_select, separate storage from isSelect.
     */
    public String getIs_select() {
        return is_select;
    }

    /**
     * Writes only is_select; isSelect keeps its previous value.
     */
    public void setIs_select(String is_select) {
        this.is_select = is_select;
    }

    public void setPetAge(String petAge) {
        this.petAge = petAge;
    }

    public String getPetSex() {
        return petSex;
    }

    public String getFrameUrl() {
        return frameUrl;
    }

    public String getFollowUserId() {
        return followUserId;
    }

    public void setFollowUserId(String followUserId) {
        this.followUserId = followUserId;
    }

    public void setFrameUrl(String frameUrl) {
        this.frameUrl = frameUrl;
    }

    public void setPetSex(String petSex) {
        this.petSex = petSex;
    }

    public String getTwoTypeName() {
        return twoTypeName;
    }

    public void setTwoTypeName(String twoTypeName) {
        this.twoTypeName = twoTypeName;
    }

    public String getPetOnetypeid() {
        return petOnetypeid;
    }

    public void setPetOnetypeid(String petOnetypeid) {
        this.petOnetypeid = petOnetypeid;
    }

    public String getPetTwotypeid() {
        return petTwotypeid;
    }

    public void setPetTwotypeid(String petTwotypeid) {
        this.petTwotypeid = petTwotypeid;
    }

    public String getUpdateUser() {
        return updateUser;
    }

    public String getEcodeUrl() {
        return ecodeUrl;
    }

    public void setEcodeUrl(String ecodeUrl) {
        this.ecodeUrl = ecodeUrl;
    }

    public void setUpdateUser(String updateUser) {
        this.updateUser = updateUser;
    }

    public String getDeleteStatus() {
        return deleteStatus;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public void setServiceTypeName(String serviceTypeName) {
        this.serviceTypeName = serviceTypeName;
    }

    public void setDeleteStatus(String deleteStatus) {
        this.deleteStatus = deleteStatus;
    }

    public String getInformationId() {
        return informationId;
    }

    public void setInformationId(String informationId) {
        this.informationId = informationId;
    }

    public String getCollectCount() {
        return collectCount;
    }

    public void setCollectCount(String collectCount) {
        this.collectCount = collectCount;
    }

    public String getAddress() {
        return address;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Returns phone only; see the other phone-like fields, which are stored apart from this one.
     */
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * details and detail are separate fields; setDetail does not change what this returns.
     */
    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getAppealStatus() {
        return appealStatus;
    }

    public void setAppealStatus(String appealStatus) {
        this.appealStatus = appealStatus;
    }

    public String getServiceName() {
        return serviceName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public String getPicPath() {
        return picPath;
    }

    public void setPicPath(String picPath) {
        this.picPath = picPath;
    }

    /**
     * Returns the nested bean or null; chained reads like getPetInfo().getPetName() need a null
     * check first.
     */
    public SuperBean getPetInfo() {
        return petInfo;
    }

    /**
     * Keeps the reference given, so later edits to that object show up through getPetInfo.
     */
    public void setPetInfo(SuperBean petInfo) {
        this.petInfo = petInfo;
    }

    /**
     * Returns the nested bean, which may be this same instance if it was stored in itself.
     */
    public SuperBean getAboutUs() {
        return aboutUs;
    }

    /**
     * Accepts any SuperBean, including this instance or null; no check is made.
     */
    public void setAboutUs(SuperBean aboutUs) {
        this.aboutUs = aboutUs;
    }

    /**
     * Returns the stored list or null; each element's own picPath, picUrl or path may be the
     * filled one, since they are separate fields.
     */
    public List<SuperBean> getPicList() {
        return picList;
    }

    public String getLicenseType() {
        return licenseType;
    }

    public void setLicenseType(String licenseType) {
        this.licenseType = licenseType;
    }

    /**
     * Stores the reference; clearing the passed list later also clears what getPicList returns.
     */
    public void setPicList(List<SuperBean> picList) {
        this.picList = picList;
    }

    /**
     * Returns the array itself, or null when unset; assigning to an element of the result changes
     * the bean's array.
     */
    public String[] getCoachClassType() {
        return coachClassType;
    }

    /**
     * Keeps the caller's array object; writes the caller makes to that array afterwards are
     * visible through getCoachClassType.
     */
    public void setCoachClassType(String[] coachClassType) {
        this.coachClassType = coachClassType;
    }

    /**
     * Returns the list reference or null; each element is a SuperBean read with the same
     * accessors.
     */
    public List<SuperBean> getUserClassInfoList() {
        return userClassInfoList;
    }

    public void setUserClassInfoList(List<SuperBean> userClassInfoList) {
        this.userClassInfoList = userClassInfoList;
    }

    public String getTrainPath() {
        return trainPath;
    }

    public void setTrainPath(String trainPath) {
        this.trainPath = trainPath;
    }

    public String getCouponInfoNo() {
        return couponInfoNo;
    }

    public void setCouponInfoNo(String couponInfoNo) {
        this.couponInfoNo = couponInfoNo;
    }

    public String getCouponInfoLqUserId() {
        return couponInfoLqUserId;
    }

    public void setCouponInfoLqUserId(String couponInfoLqUserId) {
        this.couponInfoLqUserId = couponInfoLqUserId;
    }

    public String getCouponInfoLqTime() {
        return couponInfoLqTime;
    }

    public void setCouponInfoLqTime(String couponInfoLqTime) {
        this.couponInfoLqTime = couponInfoLqTime;
    }

    public String getCouponInfoYxqStartTime() {
        return couponInfoYxqStartTime;
    }

    public void setCouponInfoYxqStartTime(String couponInfoYxqStartTime) {
        this.couponInfoYxqStartTime = couponInfoYxqStartTime;
    }

    public String getCouponInfoYxqEndTime() {
        return couponInfoYxqEndTime;
    }

    public void setCouponInfoYxqEndTime(String couponInfoYxqEndTime) {
        this.couponInfoYxqEndTime = couponInfoYxqEndTime;
    }

    public String getCouponInfoUseTime() {
        return couponInfoUseTime;
    }

    public void setCouponInfoUseTime(String couponInfoUseTime) {
        this.couponInfoUseTime = couponInfoUseTime;
    }

    public String getCouponInfoState() {
        return couponInfoState;
    }

    public void setCouponInfoState(String couponInfoState) {
        this.couponInfoState = couponInfoState;
    }

    /**
     * Returns the nested coupon bean or null; its fields and this bean's coupon-named fields are
     * separate storage.
     */
    public SuperBean getCoupon() {
        return coupon;
    }

    /**
     * Stores the reference; setting it does not copy anything into this bean's couponId or
     * couponName.
     */
    public void setCoupon(SuperBean coupon) {
        this.coupon = coupon;
    }

    /**
     * Reads this bean's own couponId, which may differ from getCoupon().getCouponId().
     */
    public String getCouponId() {
        return couponId;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getCouponScene() {
        return couponScene;
    }

    public void setCouponScene(String couponScene) {
        this.couponScene = couponScene;
    }

    public String getCouponType() {
        return couponType;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    /**
     * Returned as text. Compare amounts after parsing with new BigDecimal and compareTo, since
     * String order puts "100.00" before "88.00" while the numbers run the other way.
     */
    public String getFullMoney() {
        return fullMoney;
    }

    public void setFullMoney(String fullMoney) {
        this.fullMoney = fullMoney;
    }

    public String getRestrictions() {
        return restrictions;
    }

    public void setRestrictions(String restrictions) {
        this.restrictions = restrictions;
    }

    public String getIsFree() {
        return isFree;
    }

    public void setIsFree(String isFree) {
        this.isFree = isFree;
    }

    public String getPayMoney() {
        return payMoney;
    }

    public void setPayMoney(String payMoney) {
        this.payMoney = payMoney;
    }

    /**
     * Text value; whether it holds a rate or an amount is not fixed here, so parse with new
     * BigDecimal and keep its scale, e.g. "0.80" stays 0.80.
     */
    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    /**
     * Text count, kept apart from lqCount, useCount and receiveCount; no accessor subtracts one
     * from another.
     */
    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    /**
     * Returned unparsed; Integer.parseInt("5") yields 5.
     */
    public String getLqCount() {
        return lqCount;
    }

    public void setLqCount(String lqCount) {
        this.lqCount = lqCount;
    }

    /**
     * Separate from receiveCount and lqCount; a difference such as 5 minus 2 giving 3 exists only
     * if a caller computes it from parsed values.
     */
    public String getUseCount() {
        return useCount;
    }

    public void setUseCount(String useCount) {
        this.useCount = useCount;
    }

    /**
     * Returned as text, distinct from lqCount even though both are counts.
     */
    public String getReceiveCount() {
        return receiveCount;
    }

    public void setReceiveCount(String receiveCount) {
        this.receiveCount = receiveCount;
    }

    public String getCouponState() {
        return couponState;
    }

    public void setCouponState(String couponState) {
        this.couponState = couponState;
    }

    public String getBuyUserId() {
        return buyUserId;
    }

    public void setBuyUserId(String buyUserId) {
        this.buyUserId = buyUserId;
    }

    public String getBuyUserName() {
        return buyUserName;
    }

    public void setBuyUserName(String buyUserName) {
        this.buyUserName = buyUserName;
    }

    public String getFkType() {
        return fkType;
    }

    public void setFkType(String fkType) {
        this.fkType = fkType;
    }

    public String getFkTitle() {
        return fkTitle;
    }

    public void setFkTitle(String fkTitle) {
        this.fkTitle = fkTitle;
    }

    public String getInfoState() {
        return infoState;
    }

    public void setInfoState(String infoState) {
        this.infoState = infoState;
    }

    public String getJyTime() {
        return jyTime;
    }

    public void setJyTime(String jyTime) {
        this.jyTime = jyTime;
    }

    public String getSmType() {
        return smType;
    }

    public void setSmType(String smType) {
        this.smType = smType;
    }

    public String getUserBalanceInfoId() {
        return userBalanceInfoId;
    }

    public void setUserBalanceInfoId(String userBalanceInfoId) {
        this.userBalanceInfoId = userBalanceInfoId;
    }

    /**
     * money and balance are separate texts, and neither accessor updates the other.
     */
    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    /**
     * Returns this bean's flat balance, not the one inside getUserBalance().
     */
    public String getBalance() {
        return balance;
    }

    public String getCollagePrice() {
        return collagePrice;
    }

    public void setCollagePrice(String collagePrice) {
        this.collagePrice = collagePrice;
    }

    public String getPersonNumber() {
        return personNumber;
    }

    public void setPersonNumber(String personNumber) {
        this.personNumber = personNumber;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    /**
     * Stored on its own; no accessor derives it from balance or money.
     */
    public String getYtxMoney() {
        return ytxMoney;
    }

    public void setYtxMoney(String ytxMoney) {
        this.ytxMoney = ytxMoney;
    }

    /**
     * Separate from ytxMoney and balance; totals across them need each parsed and added by the
     * caller.
     */
    public String getTxzMoney() {
        return txzMoney;
    }

    public void setTxzMoney(String txzMoney) {
        this.txzMoney = txzMoney;
    }

    /**
     * courseBalance is separate storage from balance and redPackageBalance.
     */
    public String getCourseBalance() {
        return courseBalance;
    }

    public void setCourseBalance(String courseBalance) {
        this.courseBalance = courseBalance;
    }

    public String getCourseYtxMoney() {
        return courseYtxMoney;
    }

    public void setCourseYtxMoney(String courseYtxMoney) {
        this.courseYtxMoney = courseYtxMoney;
    }

    public String getCourseTxzMoney() {
        return courseTxzMoney;
    }

    public String getOrderSubjectType() {
        return orderSubjectType;
    }

    public void setOrderSubjectType(String orderSubjectType) {
        this.orderSubjectType = orderSubjectType;
    }

    public void setCourseTxzMoney(String courseTxzMoney) {
        this.courseTxzMoney = courseTxzMoney;
    }

    /**
     * Kept apart from balance and courseBalance; summing all three needs three parses, e.g. 1.00,
     * 2.50 and 0.50 give 4.00.
     */
    public String getRedPackageBalance() {
        return redPackageBalance;
    }

    public String getSubjectTypeName() {
        return subjectTypeName;
    }

    public void setSubjectTypeName(String subjectTypeName) {
        this.subjectTypeName = subjectTypeName;
    }

    public void setRedPackageBalance(String redPackageBalance) {
        this.redPackageBalance = redPackageBalance;
    }

    public String getRedPackageYtxMoney() {
        return redPackageYtxMoney;
    }

    public void setRedPackageYtxMoney(String redPackageYtxMoney) {
        this.redPackageYtxMoney = redPackageYtxMoney;
    }

    public String getRedPackageTxzMoney() {
        return redPackageTxzMoney;
    }

    public void setRedPackageTxzMoney(String redPackageTxzMoney) {
        this.redPackageTxzMoney = redPackageTxzMoney;
    }

    public String getCoachClassState() {
        return coachClassState;
    }

    public void setCoachClassState(String coachClassState) {
        this.coachClassState = coachClassState;
    }

    public String getBuyId() {
        return buyId;
    }

    public void setBuyId(String buyId) {
        this.buyId = buyId;
    }

    public String getDistributorState() {
        return distributorState;
    }

    public void setDistributorState(String distributorState) {
        this.distributorState = distributorState;
    }

    public String getYearSalary() {
        return yearSalary;
    }

    public void setYearSalary(String yearSalary) {
        this.yearSalary = yearSalary;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getOccupation() {
        return occupation;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public String getBuyType() {
        return buyType;
    }

    public void setBuyType(String buyType) {
        this.buyType = buyType;
    }

    public String getCarType() {
        return carType;
    }

    public void setCarType(String carType) {
        this.carType = carType;
    }

    public String getShRemark() {
        return shRemark;
    }

    public void setShRemark(String shRemark) {
        this.shRemark = shRemark;
    }

    public String getCarBrandName() {
        return carBrandName;
    }

    public void setCarBrandName(String carBrandName) {
        this.carBrandName = carBrandName;
    }

    public String getCoachNameAddress() {
        return coachNameAddress;
    }

    public String getUserClassInfoState() {
        return userClassInfoState;
    }

    public void setUserClassInfoState(String userClassInfoState) {
        this.userClassInfoState = userClassInfoState;
    }

    public void setCoachNameAddress(String coachNameAddress) {
        this.coachNameAddress = coachNameAddress;
    }

    /**
     * syClassHour and tempSyClassHour are distinct fields; writing the temp value leaves this one
     * unchanged.
     */
    public String getSyClassHour() {
        return syClassHour;
    }

    public void setSyClassHour(String syClassHour) {
        this.syClassHour = syClassHour;
    }

    public String getSetMoney() {
        return setMoney;
    }

    public void setSetMoney(String setMoney) {
        this.setMoney = setMoney;
    }

    /**
     * The Str time fields are separate from startTime and endTime; no formatting links them.
     */
    public String getStartTimeStr() {
        return startTimeStr;
    }

    public void setStartTimeStr(String startTimeStr) {
        this.startTimeStr = startTimeStr;
    }

    /**
     * Returns endTimeStr only; endTime is not consulted.
     */
    public String getEndTimeStr() {
        return endTimeStr;
    }

    public String getFollowId() {
        return followId;
    }

    public void setFollowId(String followId) {
        this.followId = followId;
    }

    public void setEndTimeStr(String endTimeStr) {
        this.endTimeStr = endTimeStr;
    }

    public String getCoachClassTimeState() {
        return coachClassTimeState;
    }

    public void setCoachClassTimeState(String coachClassTimeState) {
        this.coachClassTimeState = coachClassTimeState;
    }

    /**
     * Text limit beside yyyUserCount; a check such as 3 of 5 used needs both parsed to 3 and 5.
     */
    public String getMaxYyUserCount() {
        return maxYyUserCount;
    }

    public void setMaxYyUserCount(String maxYyUserCount) {
        this.maxYyUserCount = maxYyUserCount;
    }

    /**
     * Returned unparsed; compare against getMaxYyUserCount only after converting both.
     */
    public String getYyyUserCount() {
        return yyyUserCount;
    }

    public void setYyyUserCount(String yyyUserCount) {
        this.yyyUserCount = yyyUserCount;
    }

    public String getCoachClassTimeId() {
        return coachClassTimeId;
    }

    public String getClassTypeName() {
        return classTypeName;
    }

    public void setClassTypeName(String classTypeName) {
        this.classTypeName = classTypeName;
    }

    public void setCoachClassTimeId(String coachClassTimeId) {
        this.coachClassTimeId = coachClassTimeId;
    }

    public String getIsJc() {
        return isJc;
    }

    public void setIsJc(String isJc) {
        this.isJc = isJc;
    }

    public String getJcProvince() {
        return jcProvince;
    }

    public void setJcProvince(String jcProvince) {
        this.jcProvince = jcProvince;
    }

    public String getJcCity() {
        return jcCity;
    }

    public void setJcCity(String jcCity) {
        this.jcCity = jcCity;
    }

    public String getJcArea() {
        return jcArea;
    }

    public void setJcArea(String jcArea) {
        this.jcArea = jcArea;
    }

    public String getJcAddress() {
        return jcAddress;
    }

    public void setJcAddress(String jcAddress) {
        this.jcAddress = jcAddress;
    }

    public String getOrderVip() {
        return orderVip;
    }

    public void setOrderVip(String orderVip) {
        this.orderVip = orderVip;
    }

    public String getDayTime() {
        return dayTime;
    }

    public void setDayTime(String dayTime) {
        this.dayTime = dayTime;
    }

    public String getQxTime() {
        return qxTime;
    }

    public void setQxTime(String qxTime) {
        this.qxTime = qxTime;
    }

    public String getYyTime() {
        return yyTime;
    }

    public void setYyTime(String yyTime) {
        this.yyTime = yyTime;
    }

    public String getWcTime() {
        return wcTime;
    }

    public void setWcTime(String wcTime) {
        this.wcTime = wcTime;
    }

    public String getCoachClassOrderDetailId() {
        return coachClassOrderDetailId;
    }

    public void setCoachClassOrderDetailId(String coachClassOrderDetailId) {
        this.coachClassOrderDetailId = coachClassOrderDetailId;
    }

    public String getUserClassInfoId() {
        return userClassInfoId;
    }

    public void setUserClassInfoId(String userClassInfoId) {
        this.userClassInfoId = userClassInfoId;
    }

    /**
     * Returns the list reference or null, separate from userClassInfoList.
     */
    public List<SuperBean> getUserClassList() {
        return userClassList;
    }

    public void setUserClassList(List<SuperBean> userClassList) {
        this.userClassList = userClassList;
    }

    public String getSubjectType() {
        return subjectType;
    }

    public void setSubjectType(String subjectType) {
        this.subjectType = subjectType;
    }

    /**
     * Returns the shared list or null; callers that sort the result sort the bean's list in place.
     */
    public List<SuperBean> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<SuperBean> detailList) {
        this.detailList = detailList;
    }

    /**
     * Returns the list reference or null; its elements carry their own evaluateId and
     * evaluateIdParent values.
     */
    public List<SuperBean> getEvaluateEntityList() {
        return evaluateEntityList;
    }

    public void setEvaluateEntityList(List<SuperBean> evaluateEntityList) {
        this.evaluateEntityList = evaluateEntityList;
    }

    public String getCoachClassOrderId() {
        return coachClassOrderId;
    }

    public void setCoachClassOrderId(String coachClassOrderId) {
        this.coachClassOrderId = coachClassOrderId;
    }

    public String getCoachUserName() {
        return coachUserName;
    }

    public void setCoachUserName(String coachUserName) {
        this.coachUserName = coachUserName;
    }

    public String getModelType() {
        return modelType;
    }

    public void setModelType(String modelType) {
        this.modelType = modelType;
    }

    public String getClassType() {
        return classType;
    }

    public void setClassType(String classType) {
        this.classType = classType;
    }

    public String getPayState() {
        return payState;
    }

    public void setPayState(String payState) {
        this.payState = payState;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    /**
     * Returns contents only; content and context hold separate text.
     */
    public String getContents() {
        return contents;
    }

    public void setContents(String contents) {
        this.contents = contents;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    /**
     * totalPrice is not computed from unitPrice, num or freightPrice; it is whatever was last set.
     */
    public String getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(String totalPrice) {
        this.totalPrice = totalPrice;
    }

    /**
     * payAmount is separate from payPrice and payMoney.
     */
    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    /**
     * Returned as text; subtracting from a total, e.g. 20.00 minus 5.00 giving 15.00, needs both
     * parsed first.
     */
    public String getDiscountPrice() {
        return discountPrice;
    }

    public void setDiscountPrice(String discountPrice) {
        this.discountPrice = discountPrice;
    }

    public String getCouponInfoId() {
        return couponInfoId;
    }

    public void setCouponInfoId(String couponInfoId) {
        this.couponInfoId = couponInfoId;
    }

    public String getIsInvoice() {
        return isInvoice;
    }

    public void setIsInvoice(String isInvoice) {
        this.isInvoice = isInvoice;
    }

    public String getPayTime() {
        return payTime;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public String getEffectiveTime() {
        return effectiveTime;
    }

    public void setEffectiveTime(String effectiveTime) {
        this.effectiveTime = effectiveTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserIdCard() {
        return userIdCard;
    }

    public void setUserIdCard(String userIdCard) {
        this.userIdCard = userIdCard;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getUserIdCardJustPath() {
        return userIdCardJustPath;
    }

    public void setUserIdCardJustPath(String userIdCardJustPath) {
        this.userIdCardJustPath = userIdCardJustPath;
    }

    public String getUserIdCardBackPath() {
        return userIdCardBackPath;
    }

    public void setUserIdCardBackPath(String userIdCardBackPath) {
        this.userIdCardBackPath = userIdCardBackPath;
    }

    public String getTransactionNo() {
        return transactionNo;
    }

    public void setTransactionNo(String transactionNo) {
        this.transactionNo = transactionNo;
    }

    public String getNotityInfo() {
        return notityInfo;
    }

    public void setNotityInfo(String notityInfo) {
        this.notityInfo = notityInfo;
    }

    public String getIsEvaluate() {
        return isEvaluate;
    }

    public void setIsEvaluate(String isEvaluate) {
        this.isEvaluate = isEvaluate;
    }

    public String getEvaluateTime() {
        return evaluateTime;
    }

    public String getTempSyClassHour() {
        return tempSyClassHour;
    }

    public void setTempSyClassHour(String tempSyClassHour) {
        this.tempSyClassHour = tempSyClassHour;
    }

    public void setEvaluateTime(String evaluateTime) {
        this.evaluateTime = evaluateTime;
    }

    /**
     * res and resId are unrelated: res is a String, resId an int that defaults to 0.
     */
    public String getRes() {
        return res;
    }

    public void setRes(String res) {
        this.res = res;
    }

    public String getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(String isDelete) {
        this.isDelete = isDelete;
    }

    public String getAppealContent() {
        return appealContent;
    }

    public void setAppealContent(String appealContent) {
        this.appealContent = appealContent;
    }

    public String getIsAppeal() {
        return isAppeal;
    }

    public void setIsAppeal(String isAppeal) {
        this.isAppeal = isAppeal;
    }

    public String getAppealTime() {
        return appealTime;
    }

    public void setAppealTime(String appealTime) {
        this.appealTime = appealTime;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public String getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(String isFollow) {
        this.isFollow = isFollow;
    }

    public String getLikeId() {
        return likeId;
    }

    public void setLikeId(String likeId) {
        this.likeId = likeId;
    }

    public String getIsLike() {
        return isLike;
    }

    public void setIsLike(String isLike) {
        this.isLike = isLike;
    }

    public String getOrderInvoiceId() {
        return orderInvoiceId;
    }

    public String getEvaluateCount() {
        return evaluateCount;
    }

    public void setEvaluateCount(String evaluateCount) {
        this.evaluateCount = evaluateCount;
    }

    public void setOrderInvoiceId(String orderInvoiceId) {
        this.orderInvoiceId = orderInvoiceId;
    }

    public String getCarBrandId() {
        return carBrandId;
    }

    public void setCarBrandId(String carBrandId) {
        this.carBrandId = carBrandId;
    }

    /**
     * Text price; parse with new BigDecimal to keep the decimal digits, and check for null first,
     * since new BigDecimal(null) throws NullPointerException.
     */
    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getPayPassword() {
        return payPassword;
    }

    public void setPayPassword(String payPassword) {
        this.payPassword = payPassword;
    }

    public String getOrderType() {
        return orderType;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

    public String getInvoiceType() {
        return invoiceType;
    }

    public void setInvoiceType(String invoiceType) {
        this.invoiceType = invoiceType;
    }

    public String getInvoiceName() {
        return invoiceName;
    }

    public String getBmCount() {
        return bmCount;
    }

    public void setBmCount(String bmCount) {
        this.bmCount = bmCount;
    }

    public void setInvoiceName(String invoiceName) {
        this.invoiceName = invoiceName;
    }

    public String getTaxNumber() {
        return taxNumber;
    }

    public void setTaxNumber(String taxNumber) {
        this.taxNumber = taxNumber;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getOpenBank() {
        return openBank;
    }

    public void setOpenBank(String openBank) {
        this.openBank = openBank;
    }

    public String getOpenBankAccount() {
        return openBankAccount;
    }

    public void setOpenBankAccount(String openBankAccount) {
        this.openBankAccount = openBankAccount;
    }

    public String getInvoiceContent() {
        return invoiceContent;
    }

    public void setInvoiceContent(String invoiceContent) {
        this.invoiceContent = invoiceContent;
    }

    public String getInvoiceMoney() {
        return invoiceMoney;
    }

    public void setInvoiceMoney(String invoiceMoney) {
        this.invoiceMoney = invoiceMoney;
    }

    public String getAddName() {
        return addName;
    }

    public void setAddName(String addName) {
        this.addName = addName;
    }

    public String getAddPhone() {
        return addPhone;
    }

    public void setAddPhone(String addPhone) {
        this.addPhone = addPhone;
    }

    public String getAddProvince() {
        return addProvince;
    }

    public void setAddProvince(String addProvince) {
        this.addProvince = addProvince;
    }

    public String getAddCity() {
        return addCity;
    }

    public void setAddCity(String addCity) {
        this.addCity = addCity;
    }

    public String getAddArea() {
        return addArea;
    }

    public void setAddArea(String addArea) {
        this.addArea = addArea;
    }

    public String getAddAddress() {
        return addAddress;
    }

    public void setAddAddress(String addAddress) {
        this.addAddress = addAddress;
    }

    public String getSqTime() {
        return sqTime;
    }

    public void setSqTime(String sqTime) {
        this.sqTime = sqTime;
    }

    public String getKpTime() {
        return kpTime;
    }

    public void setKpTime(String kpTime) {
        this.kpTime = kpTime;
    }

    public String getLabels() {
        return labels;
    }

    public void setLabels(String labels) {
        this.labels = labels;
    }

    /**
     * Times are text, so String order matches time order only when every value uses the same
     * fixed-width format.
     */
    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns endTime only; endTimeStr is read separately.
     */
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getSponsor() {
        return sponsor;
    }

    public void setSponsor(String sponsor) {
        this.sponsor = sponsor;
    }

    public String getEnrollNumber() {
        return enrollNumber;
    }

    public void setEnrollNumber(String enrollNumber) {
        this.enrollNumber = enrollNumber;
    }

    public String getActivityAddress() {
        return activityAddress;
    }

    public void setActivityAddress(String activityAddress) {
        this.activityAddress = activityAddress;
    }

    public String getModelId() {
        return modelId;
    }

    public void setModelId(String modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    /**
     * priceStart and priceEnd are independent; no setter checks that the start is at most the end.
     */
    public String getPriceStart() {
        return priceStart;
    }

    public void setPriceStart(String priceStart) {
        this.priceStart = priceStart;
    }

    /**
     * Returns priceEnd as text; ranges such as 10 to 20 need both ends parsed.
     */
    public String getPriceEnd() {
        return priceEnd;
    }

    public String getPicType() {
        return picType;
    }

    public void setPicType(String picType) {
        this.picType = picType;
    }

    public void setPriceEnd(String priceEnd) {
        this.priceEnd = priceEnd;
    }

    public String getCarContent() {
        return carContent;
    }

    public void setCarContent(String carContent) {
        this.carContent = carContent;
    }

    public String getDistributorName() {
        return distributorName;
    }

    public void setDistributorName(String distributorName) {
        this.distributorName = distributorName;
    }

    public String getWorkStart() {
        return workStart;
    }

    public void setWorkStart(String workStart) {
        this.workStart = workStart;
    }

    public String getWorkEnd() {
        return workEnd;
    }

    public void setWorkEnd(String workEnd) {
        this.workEnd = workEnd;
    }

    /**
     * Returns the list reference or null; each element has its own modelId and modelName.
     */
    public List<SuperBean> getModels() {
        return models;
    }

    public void setModels(List<SuperBean> models) {
        this.models = models;
    }

    public String getShState() {
        return shState;
    }

    public void setShState(String shState) {
        this.shState = shState;
    }

    public String getEvaluateId() {
        return evaluateId;
    }

    public void setEvaluateId(String evaluateId) {
        this.evaluateId = evaluateId;
    }

    /**
     * Returns content only, not contents or context.
     */
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getEvalTime() {
        return evalTime;
    }

    public void setEvalTime(String evalTime) {
        this.evalTime = evalTime;
    }

    /**
     * likesCount, likeCount and likesNum are three separate fields; setting one leaves the others
     * as they were.
     */
    public String getLikesCount() {
        return likesCount;
    }

    /**
     * Reads likeCount only; a value stored with setLikesCount is not returned here.
     */
    public String getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(String likeCount) {
        this.likeCount = likeCount;
    }

    public void setLikesCount(String likesCount) {
        this.likesCount = likesCount;
    }

    /**
     * Reads lon only; a longitude set with setLng is not visible here.
     */
    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }

    /**
     * Returned as text; Double.parseDouble("30.5") gives 30.5.
     */
    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getDetailedAddress() {
        return detailedAddress;
    }

    public void setDetailedAddress(String detailedAddress) {
        this.detailedAddress = detailedAddress;
    }

    public String getQualifications() {
        return qualifications;
    }

    public void setQualifications(String qualifications) {
        this.qualifications = qualifications;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getRecommendUser() {
        return recommendUser;
    }

    public void setRecommendUser(String recommendUser) {
        this.recommendUser = recommendUser;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public String getExecuteName() {
        return executeName;
    }

    public void setExecuteName(String executeName) {
        this.executeName = executeName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getCardId() {
        return cardId;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUserTel() {
        return userTel;
    }

    public void setUserTel(String userTel) {
        this.userTel = userTel;
    }

    /**
     * status and state are separate fields; setStatus leaves state unchanged.
     */
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * isCollect and isCollection are separate flags; setting one does not set the other.
     */
    public String getIsCollect() {
        return isCollect;
    }

    public void setIsCollect(String isCollect) {
        this.isCollect = isCollect;
    }

    public String getRecommendUserName() {
        return recommendUserName;
    }

    public void setRecommendUserName(String recommendUserName) {
        this.recommendUserName = recommendUserName;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getPicRemark() {
        return picRemark;
    }

    public void setPicRemark(String picRemark) {
        this.picRemark = picRemark;
    }

    /**
     * browseNum is not kept in step with browseCount.
     */
    public String getBrowseNum() {
        return browseNum;
    }

    public void setBrowseNum(String browseNum) {
        this.browseNum = browseNum;
    }

    /**
     * enrollNum and enrollNumber are distinct fields with separate accessors.
     */
    public String getEnrollNum() {
        return enrollNum;
    }

    public void setEnrollNum(String enrollNum) {
        this.enrollNum = enrollNum;
    }

    /**
     * collectNum and collectCount are separate; a caller must read the one the data filled.
     */
    public String getCollectNum() {
        return collectNum;
    }

    public void setCollectNum(String collectNum) {
        this.collectNum = collectNum;
    }

    /**
     * Returns the id text as stored, without trimming, so " 7" and "7" stay different values.
     */
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFkId() {
        return fkId;
    }

    public void setFkId(String fkId) {
        this.fkId = fkId;
    }

    public String getCommunityId() {
        return communityId;
    }

    public void setCommunityId(String communityId) {
        this.communityId = communityId;
    }

    public String getDescribes() {
        return describes;
    }

    public void setDescribes(String describes) {
        this.describes = describes;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * evaluateNum and evaluateCount are separate fields.
     */
    public String getEvaluateNum() {
        return evaluateNum;
    }

    public void setEvaluateNum(String evaluateNum) {
        this.evaluateNum = evaluateNum;
    }

    /**
     * Reads likesNum, distinct from likeCount and likesCount.
     */
    public String getLikesNum() {
        return likesNum;
    }

    public void setLikesNum(String likesNum) {
        this.likesNum = likesNum;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getCarSeries() {
        return carSeries;
    }

    public void setCarSeries(String carSeries) {
        this.carSeries = carSeries;
    }

    public String getDistributorAddress() {
        return distributorAddress;
    }

    public void setDistributorAddress(String distributorAddress) {
        this.distributorAddress = distributorAddress;
    }

    /**
     * minPrice and maxPrice are stored apart; parse both with new BigDecimal before comparing,
     * since String order is not numeric order.
     */
    public String getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(String minPrice) {
        this.minPrice = minPrice;
    }

    /**
     * Returns maxPrice unparsed; no check ties it to minPrice.
     */
    public String getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(String maxPrice) {
        this.maxPrice = maxPrice;
    }

    /**
     * createTime and updateTime are separate texts; neither setter touches the other.
     */
    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCoachClassId() {
        return coachClassId;
    }

    public void setCoachClassId(String coachClassId) {
        this.coachClassId = coachClassId;
    }

    public String getCoachId() {
        return coachId;
    }

    public void setCoachId(String coachId) {
        this.coachId = coachId;
    }

    public String getCoachName() {
        return coachName;
    }

    public void setCoachName(String coachName) {
        this.coachName = coachName;
    }

    public String getTeachLength() {
        return teachLength;
    }

    public void setTeachLength(String teachLength) {
        this.teachLength = teachLength;
    }

    /**
     * Returns state, separate from status.
     */
    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getPraise() {
        return praise;
    }

    public void setPraise(String praise) {
        this.praise = praise;
    }

    /**
     * Returns name only; userName, petName, goodsName and the other name fields are separate
     * storage.
     */
    public String getName() {
        return name;
    }

    public int getResId() {
        return resId;
    }

    /**
     * Stores a primitive int; setResId(0) cannot be told apart from never calling it.
     */
    public void setResId(int resId) {
        this.resId = resId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoto() {
        return photo;
    }

    public void setPhoto(String photo) {
        this.photo = photo;
    }

    /**
     * Returns juli as stored, independent of distance.
     */
    public String getJuli() {
        return juli;
    }

    public void setJuli(String juli) {
        this.juli = juli;
    }

    /**
     * String flag; compare with the constant first to get false rather than an exception when it
     * is null.
     */
    public String getIsExperience() {
        return isExperience;
    }

    public void setIsExperience(String isExperience) {
        this.isExperience = isExperience;
    }
}
