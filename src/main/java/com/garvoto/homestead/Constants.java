/*
 * Collects app-wide constants in one interface, so any class can use them by implementing it or by
 * naming the interface: integer request codes, intent extra keys, broadcast action strings,
 * relative idle_goods server paths, a custom scheme URI, two feature switches and upload limits.
 * Every field is implicitly public static final. Because each is a compile-time constant, its
 * value is copied into the classes that read it, so changing one means rebuilding those classes.
 * Request code values repeat across the file, so a code is only meaningful next to the code that
 * issues and checks it.
 */
package com.garvoto.homestead;

public interface Constants {
    String ID_XIAO_AN = "52252";
    /**
     * Built from ID_XIAO_AN at compile time, giving "acc_52252", so changing the id changes the
     * account string too.
     */
    String ACCOUNT_XIAO_AN = "acc_" + ID_XIAO_AN;
    /**
     * Values 0x1 through 0x6 each belong to two constants in this file. For example,
     * RequestCode_GetCityCommunityList and RequestCode_MyHouseAty are both 0x1, so Java rejects
     * both as case labels of one switch, and a handler receiving 0x1 cannot tell them apart by
     * value.
     */
    int RequestCode_GetCityCommunityList = 0x1;
    int RequestCode_FaceCamera = 0x6;
    int RequestCode_MyHouseAty = 0x1;
    int RequestCode_PropertyPaymentDetailAty = 0x2;
    int RequestCode_MineInfoAty = 0x3;
    int RequestCode_AddHouseAty = 0x4;
    int RequestCode_AddReceiveAddressAty = 0x5;
    /**
     * 0x3d to 0x45 carry on directly after 0x3c, the value of RequestCode_JoinHouse further down.
     */
    int RequestCode_getPayRecord = 0x3d;
    int RequestCode_getPreStoredList = 0x3e;
    int RequestCode_getBillDetails = 0x3f;
    int RequestCode_getPaymentRecord = 0x40;
    int RequestCode_submitPrepaidRecharge = 0x41;
    int RequestCode_submitBillOrder = 0x42;
    int RequestCode_postPayMoney = 0x43;
    int RequestCode_getadvertisement = 0x44;
    int RequestCode_RemotOpenDoor = 0x45;
    /**
     * This run starts again at 0x3 and is not in strict order (0x1a comes before 0x19, 0x24 before
     * 0x22), so check every existing value before choosing a new one.
     */
    int RequestCode_QueryAdvertisement = 0x3;
    int RequestCode_QueryUserProperty = 0x4;
    int RequestCode_QueryCommunityBuild = 0x5;
    int RequestCode_CreateUserProperty = 0x6;
    int RequestCode_UpdateUserProperty = 0x7;
    int RequestCode_QueryComplaintRepair = 0x8;
    int RequestCode_QueryComplaintRepairDetails = 0x9;
    int RequestCode_Login = 0xa;
    int RequestCode_Invite_Code = 0xb;
    int RequestCode_getUser = 0xc;
    int RequestCode_getComplaint = 0xd;
    int RequestCode_getRepairTime = 0xe;
    int RequestCode_createWarrantyComplaints = 0xf;
    int RequestCode_GetStepsScore = 0x10;
    int RequestCode_getNoticeList = 0x11;
    int RequestCode_getNotice = 0x12;
    int RequestCode_readNotice = 0x13;
    int RequestCode_SubmitComplaintRepairComment = 0x14;
    int RequestCode_QueryMyCarList = 0x15;
    int RequestCode_AddCarNumber = 0x16;
    int RequestCode_QueryParkingList = 0x17;
    int RequestCode_DeleteCarNumber = 0x18;
    int RequestCode_QueryExamineList = 0x1a;
    int RequestCode_QueryPersonList = 0x19;
    int RequestCode_QueryPersonDetails = 0x1b;
    int RequestCode_UpdatePersonDetails = 0x1c;
    int RequestCode_UpdateProfile = 0x1d;
    int RequestCode_getHomeData = 0x1e;
    int RequestCode_getSettings = 0x1f;
    int RequestCode_HealthyIndexMonthChart = 0x24;
    int RequestCode_HealthyIndexWeekChart = 0x25;
    int RequestCode_getNewsDetail = 0x22;
    int RequestCode_getEstateList = 0x23;
    int RequestCode_updatePassword = 0x21;
    int RequestCode_updateSettings = 0x20;
    int RequestCode_getHousekeeperList = 0x26;
    int RequestCode_GetWebsites = 0x27;
    int RequestCode_DeleteFace = 0x29;
    int RequestCode_QueryFaceList = 0x28;
    int RequestCode_UploadFace = 0x2a;
    int RequestCode_QueryHouseList = 0x2b;
    int RequestCode_UpdateLastStore = 0x2c;
    int RequestCode_DestroyAccount = 0x2d;
    int RequestCode_GetDynamicDetails = 0x2e;
    int RequestCode_SwitchHouse = 0x2f;
    int RequestCode_GetDynamicMsg = 0x30;
    int RequestCode_ForgetPassword = 0x31;
    int RequestCode_VerifyPhone = 0x32;
    int RequestCode_QueryRoom = 0x34;
    int RequestCode_RemovePerson = 0x33;
    int RequestCode_GetNewestVersion = 0x35;
    int RequestCode_QQLogin = 0x36;
    int RequestCode_WXLogin = 0x37;
    int RequestCode_SendCheckCode = 0x38;
    int RequestCode_VerifyCode = 0x39;
    int RequestCode_CheckCodeLogin = 0x3a;
    int RequestCode_CheckCodeFindPwd = 0x3b;
    int RequestCode_JoinHouse = 0x3c;
    int RequestCode_RegisterPassword = 0x2;
    int RequestCode_PublishUselessGoods = 0x91;
    int RequestCode_GetServiceList = 0x90;
    int RequestCode_GetUselessGoodsTags = 0x92;
    int RequestCodeDeleteGoods = 0x93;
    /**
     * The sender's putExtra and the receiver's get call must use the same key string, so both
     * sides should refer to these constants rather than retype the literal.
     */
    String INTENT_DATA_IS_CREATER = "isCreater";
    /**
     * Server paths are relative, with no scheme or host.
     */
    String URL_QueryUselessGoodsCommentList = "idle_goods_comment/list";
    String URL_SubmitUselessGoodsCommentList = "idle_goods_comment/send";
    String URL_MineGoods = "idle_goods/mine";
    int RequestCode_QueryUselessGoodsCommentList = 0x8c;
    int RequestCode_SubmitUselessGoodsCommentList = 0x8d;
    String URL_QueryUselessGoodsList = "idle_goods/list";
    /**
     * Shares 0x8c with RequestCode_QueryUselessGoodsCommentList, so a result carrying 0x8c matches
     * both constants.
     */
    int RequestCode_QueryUselessGoodsList = 0x8c;
    int RequestCode_QueryNoticeCommentList = 0x8f;
    int RequestCode_SubmitNoticeCommentList = 0x8e;
    int RequestCode_getActivityList = 0x63;
    int RequestCode_AddActivities = 0x64;
    int RequestCode_JoinActivities = 0x65;
    int RequestCode_getCommunityActivityDetail = 0x66;
    int RequestCode_joinTheGroup = 0x67;
    int RequestCode_quitTheGroup = 0x68;
    int RequestCode_dismissTheGroup = 0x69;
    int RequestCode_updateModiFytitle = 0x6a;
    int RequestCode_updateModiNotice = 0x6b;
    int RequestCode_getGroupMemberList = 0x6c;
    int RequestCode_getSingleDetail = 0x6d;
    int RequestCode_getPostsList = 0x6e;
    int RequestCode_addPostsReply = 0x6f;
    int RequestCode_addPostsPraise = 0x70;
    int RequestCode_addPosts = 0x71;
    int RequestCode_deletePosts = 0x72;
    int RequestCode_CommunityPersonal = 0x74;
    int RequestCode_UploadFaceImages = 0x75;
    int RequestCode_UploadImageSingle = 0x76;
    int RequestCode_CommunityReport = 0x77;
    int RequestCode_confirmFace = 0x78;
    int RequestCode_queryCommunity = 0x79;
    int RequestCode_updateReleaseNotice = 0x7b;
    int RequestCode_getGroupAdminList = 0x7a;
    int RequestCode_applyForAdmin = 0x7c;
    int RequestCode_updateModifyNickname = 0x7d;
    int RequestCode_getGroupAllMemberList = 0x7e;
    int RequestCode_AtXiaoAn = 0x7f;
    int RequestCode_ChatWithXiaoAn = 0x80;
    int RequestCode_getVoteDetail = 0x81;
    int RequestCode_postVote = 0x82;
    int RequestCode_getCandiDate = 0x83;
    int RequestCode_AboutMeCommunity = 0x73;
    /**
     * Since the values are inlined, changing a key's value leaves classes compiled against the old
     * literal out of step with classes using the new one until all are rebuilt.
     */
    String INTENT_DATA = "data";
    String INTENT_DATA_TYPE_MYACTY = "myActivity";
    String INTENT_DATA_TYPE_COMACTY = "communityActivity";
    String INTENT_DATA_TYPE = "TYPE";
    String INTENT_DATA_POSITION = "position";
    String INTENT_DATA_REFRESH = "refresh";
    /**
     * 0x1461 to 0x1464 form a separate range far above the other hex codes, so they clash with
     * none of them.
     */
    int RequestCode_BaiDuLocation = 0x1462;
    String INTENT_DATA_INT_DOORID = "doorsId";
    String INTENT_DATA_ACTIVITY_ID = "activityId";
    int RequestCode_CheckNumPickCategoty = 0x1461;
    int RequestCode_RegisterFace = 0x1463;
    int RequestCode_IsIn = 0x1464;
    String INTENT_DATA_IS_IN_GROUP = "isIn";
    String INTENT_DATA_STRING_MSGID = "msgId";
    String INTENT_DATA_STRING_LOGOUT = "logout";
    /**
     * An intent filter matches the action string exactly, so the broadcaster and every receiver
     * must use these constants and not a retyped string.
     */
    String CHAT_MESSAGE = "com.garvoto.homstead.ACTION.CHAT_MESSAGE";
    String ACTION_NOTIFICATION = "com.garvoto.homstead.ACTION.NOTIFICATION";
    String ACTION_WAIT_CHECK = "com.garvoto.homstead.ACTION.WAIT_CHECK";
    String ACTION_HOME_NOTICE = "android.intent.action.HOME_NOTICE_COUNT";
    String ACTION_READ_NOTICE = "android.intent.action.HOME_NOTICE_READ";
    String ACTION_UPDATE_CONVERSATION = "android.intent.action.UPDATE_CONVERSATION";
    String URL_DOWNLOAD_PAGE = "http://appdownload.example/";
    String ACTION_HMS_CORE_NEED_UPDATE = "android.intent.action.HMS_CORE_NEED_UPDATE";
    String MSG_TYPE_TEXT = "RC:TxtMsg";
    String SHARE_REQ_OVERLAY = "share_req_overlay";
    String SHARE_AGREE = "share_agree";
    String SchemeName = "homestead";

    String HostName = "com.garvoto.homestead";
    // 跟自定义schemeUrl和HostName一致
    String ActivityUri = SchemeName + "://" + HostName;
    String URL_UpdateUselessGoods = "idle_goods/update";
    String URL_DeleteGoods = "idle_goods/delete";
    String URL_GetUselessGoodsTags = "idle_goods_tags";
    String URL_PublishUselessGoods = "idle_goods/publish";


    int XinFangJiaYuanId = 272;
    /**
     * Both switches are false compile-time constants, so an if testing either is compiled as dead
     * code, and turning one on requires rebuilding the classes that test it.
     */
    boolean allowAppNewsShow = false;
    boolean showSelfAd = false;

    /**
     * These two are written in decimal outside the hex ranges, and 420 and 1200 equal no other
     * code here.
     */
    int RequestCode_UploadID = 420; //上传身份证
    int RequestCode_updateId = 1200; //关联身份证ID

    //最多上传视频个数
    int MAX_UPLOAD_VIDEO = 6;
    //最多上传图片个数
    int MAX_UPLOAD_IMAGE = 6;
}
