/*
 * Collects the HTTP endpoint addresses the app calls as public string constants, grouped loosely
 * by feature: users and friends, second-hand goods, housing, jobs, posts, hotels, orders, points,
 * wallet, addresses, shopping and QR codes. Every constant except the four upload addresses is
 * formed by appending a relative path to BASE_URL, so the host for those endpoints is set in one
 * place. The upload addresses are written out whole and do not follow BASE_URL. All fields are
 * static final strings built from constant expressions, so Java inlines their values into the code
 * that reads them.
 */
package com.aw.citycommunity.util;

/**
 * Holds only static final fields, with no methods or instance state; callers read the fields
 * directly and never need an instance.
 */
public class ApiUrls {
    /**
     * Ends with a slash, and most derived constants append a path with no leading slash, so the
     * parts join with a single separator. Changing this value moves every derived endpoint but
     * none of the upload addresses.
     */
    public final static String BASE_URL = "http://server.example/";
    /*获取版本信息*/
    public final static String VERSION_UPDATE = BASE_URL+"api/version/versionUpdate?" ;
    /*意见反馈*/
    public final static String FEEDBACK = BASE_URL + "api/feedBack/feedBack"    ;
    /*二手物品-发布*/
    public final static  String  SECOND_GOOD_INSERT = BASE_URL+"api/secondGood/insert";
    /*二手物品-列表*/
    public final static  String  SECOND_GOOD_LIST = BASE_URL+"api/secondGood/list";
    /*二手物品-详情*/
    public final static  String  SECOND_GOOD_DETAIL = BASE_URL+"api/secondGood/detail";
    /*二手物品-删除*/
    public final static  String  SECOND_GOOD_DELETE = BASE_URL+"api/secondGood/delete";
    /*二手物品-编辑*/
    public final static  String  SECOND_GOOD_UPDATE = BASE_URL+"api/secondGood/update";
    /**
     * 获取用户发布数量
     */
    public final static  String  USER_PUBLISH_COUNT = BASE_URL+"api/user/publishCount";
    /**
     *绑定手机号
     */
    public final static  String  USER_BINDING_TEL = BASE_URL+"api/user/bindingTel";
    /**
     *获取好友列表带备注
     */
    public final static  String  FRIEND_REMARK_LIST = BASE_URL+"api/friend/remarkList";
    /**
     *修改好友信息
     */
    public final static  String  FRIEND_UPDATE = BASE_URL+"api/friend/update";
    /**
     *同意好友申请
     */
    public final static  String  FRIEND_AGREE = BASE_URL+"api/friend/agree";
    /**
     *通讯录好友列表
     */
    public final static  String  FRIEND_ADDRESS_LIST = BASE_URL+"api/friend/addressList";
    /**
     *搜索好友
     */
    public final static  String  FRIEND_FIND = BASE_URL+"api/friend/findFriend";
    /**
     *可能认识的好友
     */
    public final static  String  FRIEND_MAYBE_KNOW_LIST = BASE_URL+"api/friend/maybeKnowList";


    /*图片上传接口*/

    /**
     * 贴吧
     */
    public final static  String  UPLOAD_TIEBA_IMAGE = "http://server.example/adz-file/image/upload/tieba";
    /**
     * 用户头像接口
     */
    public final static String UPLOAD_USER_IMAGE = "http://server.example/adz-file/image/upload/user";
    /**
     * hotel
     */
    public final static String UPLOAD_HOTEL_COMMENT_IMAGE = "http://server.example/adz-file/image/upload/hotelComment";
    /**
     * 错误日志上传
     */
    public final static  String UPLOAD_LOG =  "http://203.0.113.8:8800/adz-file/file/upload/log";

            /**
             * 发送短信词条
             */
    public final static String GAIN_MOBILE_CODE = BASE_URL+"api/mobileCode/gainMobileCode";


            /**
             * 验证短信词条
             */
    public final static String VERIFY_MOBILE_CODE = BASE_URL+"api/mobileCode/verifyMobileCode";
            /**
             * 重置密码
             */
    public final static String RESET_PASSWORD = BASE_URL+"api/user/resetPwd";

            /**
             * 发布拼车
             */
    public final static String CARPOOLING_CREATE = BASE_URL+"api/carpooling/create";

            /**
             * 编辑拼车
             */
    public final static String CARPOOLING_UPDATE = BASE_URL+"api/carpooling/update";
            /**
             * 删除拼车
             */
    public final static String CARPOOLING_DELETE = BASE_URL+"api/carpooling/delete";

            /**
             * 拼车列表
             */
    public final static String CARPOOLING_INDEX = BASE_URL+"api/carpooling/index";

            /**
             * 拼车详情
             */
    public final static String CARPOOLING_SHOW = BASE_URL+"api/carpooling/show";

            /**
             * 投诉接口
             */
    public final static String COMPLAIN_CREATE = BASE_URL+"api/complain/create";

            /**
             * 用户注册
             */
    public final static String REGISTER = BASE_URL + "api/auth/register";
            /**
             * 用户登录
             */
    public final static String LOGIN = BASE_URL + "api/auth/login";
            /**
             * 第三方登录
             */
    public final static String OTHER_LOGIN = BASE_URL+"api/auth/otherLogin";
            /**
             * 第三方账号是否存在
             */
    public final static String EXIST_WX = BASE_URL+"api/auth/existWx";
           /**
             * 第三方注册
             */
    public final static String OTHER_REGISTER = BASE_URL+"api/auth/otherRegister";


            /**
             * 信息分类
             */
    public final static String INFO_CATALOG_INDEX = BASE_URL+"api/infoCatalog/infoCatalogIndex";
            /**
             * 热点词条
             */
    public final static String HOT_INFO_INDEX = BASE_URL+"api/hotInfo/hotInfoIndex";
            /**
             * 信息具体内容
             */
    public final static String INDEX_SHOW = BASE_URL+"api/index/show";


            /**
             * 新房资源列表
             */

    public final static String NEW_HOUSE_INDEX = BASE_URL + "api/newhouse/newHouseIndex";
            /**
             * 新房房源详情
             */
    public final static String NEW_HOUSE_DETAIL = BASE_URL + "api/newhouse/newHouseDetail";
            /**
             * 新房发布
             */
    public final static String INSERT_NEW_HOUSE = BASE_URL + "api/newhouse/insertNewHouse";
            /**
             * 房源图片列表
             */
    public final static String HOUSE_IMG_INDEX = BASE_URL + "api/houseImg/houseImgIndex";
            /**
             * 二手房上架
             */
    public final static String INSERT_SECOND_HOUSE = BASE_URL + "api/secondhouse/insertSecondhouse";
            /**
             * 二手房详情
             */
    public final static String SECOND_HOUSE_DETAIL = BASE_URL + "api/secondhouse/secondhouseDetail";
            /**
             * 二手房列表
             */
    public final static String SECOND_HOUSE_INDEX = BASE_URL + "api/secondhouse/secondhouseIndex";
            /**
             * 租房列表接口
             */
    public final static String RENT_HOUSE_INDEX = BASE_URL + "api/rentHouse/rentHouseIndex";
            /**
             * 租房详情
             */
    public final static String RENT_HOUSE_DETAIL = BASE_URL + "api/rentHouse/rentHouseDetail";
            /**
             * 出租房上架
             */
    public final static String INSERT_RENT_HOUSE = BASE_URL + "api/rentHouse/insertRentHouse";
            /**
             * 发布求租信息
             */
    public final static String INSERT_RENT_PURCHASE = BASE_URL + "api/rentPurchase/insertRentPurchase";
            /**
             * 求租房列表接口
             */
    public final static String RENT_PURCHASE_INDEX = BASE_URL + "api/rentPurchase/rentPurchaseIndex";
            /**
             * 房源轮播图列表
             */
    public final static String HOUSE_BANNER_INDEX = BASE_URL + "api/banner/houseBannerIndex";
            /**
             * 全部分类
             */
    public final static String ALL_CATALOG = BASE_URL + "api/catalog/allCatalog";
            /**
             * 首页接口
             */
    public final static String INDEX = BASE_URL + "api/index/index";
            /**
             * 职位列表
             */
    public final static String POSITION_INDEX = BASE_URL + "api/position/index";
            /**
             * 职位删除
             */
    public final static String POSITION_DELETE = BASE_URL + "api/position/delete";
            /**
             * 职位详情
             */
    public final static String POSITION_SHOW = BASE_URL + "api/position/show";
            /**
             * 职位发布
             */
    public final static String POSITION_CREATE = BASE_URL + "api/position/create";
            /**
             * 职位修改
             */
    public final static String POSITION_UPDATE = BASE_URL + "api/position/update";
            /**
             * 求职列表
             */
    public final static String JOB_SEEKER_INDEX = BASE_URL + "api/jobSeeker/index";
            /**
             * 求职删除
             */
    public final static String JOB_SEEKER_DELETE = BASE_URL + "api/jobSeeker/delete";
            /**
             * 求职详情
             */
    public final static String JOB_SEEKER_SHOW = BASE_URL + "api/jobSeeker/show";
            /**
             * 求职发布
             */
    public final static String JOB_SEEKER_CREATE = BASE_URL + "api/jobSeeker/create";
            /**
             * 求职修改
             */
    public final static String JOB_SEEKER_UPDATE = BASE_URL + "api/jobSeeker/update";
            /**
             * 帖子列表
             */
    public final static String TIEBA_LISTS = BASE_URL + "api/tieba/lists";
            /**
             * 发布帖子
             */
    public final static String TIEBA_INSERT = BASE_URL + "api/tieba/insert";
            /**
             * 帖子详情
             */
    public final static String TIEBA_DETAIL = BASE_URL + "api/tieba/detail";
            /**
             * 帖子评论列表
             */
    public final static String TIEBA_COMMENT_LIST = BASE_URL + "api/tiebaComment/list";
            /**
             * 发布帖子评论
             */
    public final static String TIEBA_COMMENT_INSERT = BASE_URL + "api/tiebaComment/insert";
            /*删除帖子*/
    public final static String TIEBA_DELETE = BASE_URL + "api/tieba/delete";
            /*地图附近好友*/
    public final static String FRIENDS_NEARBY = BASE_URL + "api/location/friendsNearby";
            /*喜欢*/
    public final static String LIKE_INSERT = BASE_URL + "api/like/insert";
            /*获取粉丝*/
    public final static String FAN_LISTS = BASE_URL + "api/relation/fanLists";
            /*获取关注*/
    public final static String RELATION_LIST = BASE_URL + "api/relation/list";
            /*加关注*/
    public final static String RELATION_INSERT = BASE_URL + "api/relation/insert";
            /*取消关注*/
    public final static String RELATION_CANCEL = BASE_URL + "api/relation/cancel";
            /*收藏*/
    public final static String COLLECT_INSERT = BASE_URL + "api/collect/insert";
            /*取消收藏*/
    public final static String COLLECT_CANCEL = BASE_URL + "api/collect/cancel";
            /*修改个人信息*/
    public final static String UPDATE_USER = BASE_URL + "api/user/updateUser";
            /*酒店列表*/
    public final static String HOTEL_INDEX = BASE_URL + "api/hotel/index";
            /*酒店详情*/
    public final static String HOTEL_SHOW = BASE_URL + "api/hotel/show";
            /*酒店收藏*/
    public final static String HOTEL_COLLECT = BASE_URL + "api/hotel/collect";
            /*酒店使用*/
    public final static String HOTEL_USED = BASE_URL + "api/hotel/used";
            /*酒店评论列表*/
    public final static String HOTEL_COMMENT_INDEX = BASE_URL + "api/hotelComment/index";
            /*酒店评论*/
    public final static String HOTEL_COMMENT_CREATE = BASE_URL + "api/hotelComment/create";
            /*产品套餐列表*/
    public final static String BANQUET_INDEX = BASE_URL + "api/banquet/banquetIndex";
            /*心愿单*/
    public final static String COLLECT_BANQUET = BASE_URL + "api/banquet/collectBanquet";
            /*套餐详情*/
    public final static String BANQUET_DETAIL = BASE_URL + "api/banquet/banquetDetail";
            /*酒店首图*/
    public final static String HOTEL_STANDARD = BASE_URL + "api/hotel/standard";
            /*我的团圆记*/
    public final static String MY_THEME = BASE_URL + "api/user/myTheme";
            /*我的收藏*/
    public final static String COLLECT_LIST = BASE_URL + "api/collect/list";
            /*我的消息*/
    public final static String MY_TIDINGS = BASE_URL + "/api/user/myTidings";
            /*移除评论*/
    public final static String TIEBA_COMMENT_DELETE = BASE_URL + "api/tiebaComment/delete";
            /*我的订单*/
    public final static String MY_ORDER = BASE_URL + "api/order/myOrder";
            /*订单详情*/
    public final static String ORDER_DETAIL = BASE_URL + "api/order/orderDetail";
            /*创建订单*/
    public final static String ORDER_CREATE = BASE_URL + "api/order/create";
            /*修改订单*/
    public final static String ORDER_UPDATE = BASE_URL + "api/order/update";
            /*删除订单*/
    public final static String ORDER_DELETE = BASE_URL + "api/order/delete";
            /*获取支付参数*/
    public final static String ORDER_PAY_PARAM = BASE_URL + "api/order/getPayParam";
            /*未读消息*/
    public final static String UNREAD_TIDINGS = BASE_URL + "api/user/unreadTindings";
            /*删除求租信息*/
    public final static String DELETE_RENT_PURCHASE = BASE_URL + "api/rentPurchase/deleteRentPurchase";
            /*求租信息修改*/
    public final static String UPDATE_RENT_PURCHASE = BASE_URL + "api/rentPurchase/updateRentPurchase";
            /*出租房源修改*/
    public final static String UPDATE_RENT_HOUSE = BASE_URL + "api/rentHouse/updateRentHouse";
            /*出租房源删除*/
    public final static String DELETE_RENT_HOUSE = BASE_URL + "api/rentHouse/deleteRentHouse";
            /*二手房源修改*/
    public final static String UPDATE_SECOND_HOUSE = BASE_URL + "api/secondhouse/updateSecondhouse";
            /*二手房源删除*/
    public final static String DELETE_SECOND_HOUSE = BASE_URL + "api/secondhouse/deleteSecondhouse";
            /**
             * 计划草贴吧
             */
    public final static String INSERT_JIHUERE = BASE_URL+"api/jihuere/insertJihuere";
            /**
             * 计划草贴吧详情
             */
    public final static String JIHUERE_DETAIL = BASE_URL+"api/jihuere/detail";
            /**
             * 计划草贴吧列表
             */
    public final static String JIHUERE_INDEX = BASE_URL+"api/jihuere/jihuereIndex";
            /**
             * 计划草删除接口
             */
    public final static String DELETE_JIHUERE = BASE_URL+"api/jihuere/deleteJihuere";
            /**
             * 计划草修改接口
             */
    public final static String UPDATE_JIHUERE = BASE_URL+"api/jihuere/updateJihuere";
            /**
             * 鼠宝日志列表
             */
    public final static String PLANTLET_INDEX = BASE_URL+"api/plantlet/plantletIndex";
            /**
             * 鼠宝日志详情
             */
    public final static String PLANTLET_DETAIL = BASE_URL+"api/plantlet/plantletDetail";
            /**
             * 鼠宝日志发布
             */
    public final static String INSERT_PLANTLET = BASE_URL+"api/plantlet/insertPlantlet";
            /**
             * 鼠宝日志删除
             */
    public final static String DELETE_PLANTLET = BASE_URL+"api/plantlet/deletePlantlet";
            /**
             * 鼠宝日志修改接口
             */
    public final static String UPDATE_PLANTLET = BASE_URL+"api/plantlet/updatePlantlet";
            /**
             * 根据用户id获取计数相关信息
             */
    public final static String USER_USE_COUNT = BASE_URL+"api/user/userUseCount";
            /**
             * 我的业务接口列表
             */
    public final static String LINK_INDEX = BASE_URL+"api/link/index";
            /**
             * 我的业务添加
             */
    public final static String LINK_CREATE = BASE_URL+"api/link/create";
            /**
             * 我的业务修改
             */
    public final static String LINK_UPDATE = BASE_URL+"api/link/update";
            /**
             * 我的业务删除
             */
    public final static String LINK_DELETE = BASE_URL+"api/link/delete";
            /**
             * 拼车报名接口
             */
    public final static String CARPOOLING_USER_INSERT = BASE_URL+"api/carpoolingUser/insert";
            /**
             * 我的拼车列表接口
             */
    public final static String MY_CARPOOLING = BASE_URL+"api/carpooling/myCarpooling";
            /**
             * 拼车报名取消
             */
    public final static String CARPOOLING_USER_DELETE = BASE_URL+"api/carpoolingUser/delete";
            /**
             * 拼车报名选择司机
             */
    public final static String CARPOOLING_USER_SELECT_DRIVER = BASE_URL+"api/carpoolingUser/selectDriver";
            /**
             * 拼车报名选择乘客
             */
    public final static String CARPOOLING_USER_SELECT_PASSENGER = BASE_URL+"api/carpoolingUser/selectPassenger";
            /**
             * 拼车报名修改
             */
    public final static String CARPOOLING_USER_UPDATE = BASE_URL+"api/carpoolingUser/update";



                    /**
                     * 积分兑换列表
                     */
    public final static String AWARD_EXCHANGE_INDEX =  BASE_URL+"api/awardExchange/index";
                    /**
                     * 积分兑换记录
                     */
    public final static String AWARD_RECORD_INDEX =  BASE_URL+"api/awardRecord/index";

                    /**
                     * 积分兑换详情
                     */
    public final static String AWARD_EXCHANGE_DETAIL =  BASE_URL+"api/awardExchange/detail";

                    /**
                     * 签到接口
                     */
    public final static String SCORE_DETAILED_INSERT =  BASE_URL+"api/scoreDetailed/insert";

                    /**
                     * 签到获取用户是否签到
                     */
    public final static String USER_IS_SIGN =  BASE_URL+"api/scoreDetailed/userIsSign";

                    /**
                     * 签到获取签到详情
                     */
    public final static String SIGN =  BASE_URL+"api/scoreDetailed/sign";





                    /**
                     * 积分兑换记录添加
                     */

    public final static String AWARD_RECORD_INSERT =  BASE_URL+"api/awardRecord/insert";










                            /**
                             * 余额详情
                             */
    public final static String USER_BALANCE =  BASE_URL+"api/balance/getUserBalance";


                            /**
                             * 钱包充值
                             */
    public final static String BALANCE_RECHARGE =  BASE_URL+"api/balanceDetail/recharge";


                            /**
                             * 余额明细查询
                             */
    public final static String FIND_BALANCE_DETAIL =  BASE_URL+"api/balanceDetail/findBalanceDetail";


                            /**
                             * 设置支付密码
                             */
    public final static String SETTING_PAY_PASSWORD =  BASE_URL+"api/user/settingPayPassword";

                            /**
                             * 绑定支付宝
                             */
    public final static String BINDING_ALIPAY =  BASE_URL+"api/user/bindingAlipay";

                            /**
                             * 获取支付宝
                             */
    public final static String USER_ALIPAY =  BASE_URL+"api/user//userAlipay";


                            /**
                             * 红包详情
                             */
    public final static String USER_RED_PACKET =  BASE_URL+"api/redPacket/getUserRedPacket";

                            /**
                             * 红包转入余额
                             */
    public final static String RED_PACKET_PASS_BALANCE =  BASE_URL+"api/redPacketDetail/redPacketPassBalance";

                            /**
                             * 红包明细列表
                             */
    public final static String RED_PACKET_DETAIL_INDEX =  BASE_URL+"api/redPacketDetail/index";

                            /**
                             * 我的余额详情
                             */
    public final static String BALANCE_DETAIL_INDEX =  BASE_URL+"api/balanceDetail/index";

                            /**
                             * 余额提现
                             */
    public final static String BALANCE_WITHDRAW =  BASE_URL+"api/balanceDetail/balanceWithdraw";

                            /**
                             * 积分兑换
                             */
    public final static String SCORE_RECHARGE =  BASE_URL+"api/balanceDetail/scoreRecharge";

                            /**
                             * 奖品列表
                             */
    public final static String AWARD_INDEX =  BASE_URL+"api/award/index";

                            /**
                             * 摇现金记录
                             */
    public final static String AWARD_WINNING_RECORD_INDEX =  BASE_URL+"api/awardWinningRecord/index";

                            /**
                             * 摇现金记录详情
                             */
    public final static String AWARD_WINNING_RECORD_DETAIL =  BASE_URL+"api/awardWinningRecord/detail";

                            /**
                             * 分享时获取积分
                             */
    public final static String SCORE_SHARE =  BASE_URL+"api/scoreDetailed/share";

                            /**
                             *获取摇一摇中奖金额
                             */
    public final static String PRIZE_LOTTERY =  BASE_URL+"api/prize/lottery";

                            /**
                             * 摇现金列表
                             */
    public final static String PRIZE_INDEX =  BASE_URL+"api/prize/index";

                            /**
                             * 获取个人其他信息
                             */
    public final static String FIND_USER_DETAIL =  BASE_URL+"api/user/findUserDetail";

                            /**
                             * 关闭余额
                             */
    public final static String BALANCE_CLOSE =  BASE_URL+"api/balanceDetail/balanceClose";

                            /**
                             * 用户地址列表
                             */
    public final static String ADDRESS_INDEX =  BASE_URL+"api/address/addressIndex";

                            /**
                             * 用户地址添加
                             */
    public final static String INSERT_ADDRESS =  BASE_URL+"api/address/insertAddress";


                            /**
                             * 用户地址删除
                             */
    public  final static String ADDRESS_DELETE = BASE_URL+"api/address/addressDelete";


                            /**
                             * 用户地址修改
                             */
    public  final static String UPDATE_ADDRESS = BASE_URL+"api/address/updateAddress";

                            /**
                             * 商品规格
                             */
    public  final static String SHOPPING_SPECIFICATION_INDEX = BASE_URL+"api/shoppingSpecification/index";

                            /**
                             * 产品详情
                             */
    public  final static String SHOPPING_GOODS_DETAILS = BASE_URL+"api/shoppingGoods/details";

                            /**
                             * 商品列表
                             */
    public  final static String SHOPPING_GOODS_LIST = BASE_URL+"api/shoppingGoods/getList";



                            /**
                             * 优品
                             */
    public  final static String SHOPPING_GOODS_INDEX = BASE_URL+"api/shoppingGoods/index";

                            /**
                             * 产品详情
                             */
    public  final static String SHOPPING_GOODS_SHOW = BASE_URL+"api/shoppingGoods/show";

                            /**
                             * 购物车列表
                             */
    public  final static String SHOPPING_CAR_INDEX = BASE_URL+"api/shoppingCar/index";

                            /**
                             * 购物车添加
                             */
    public  final static String SHOPPING_CAR_INSERT = BASE_URL+"api/shoppingCar/insert";

                            /**
                             * 购物车-删除
                             */
    public  final static String SHOPPING_CAR_DELETE = BASE_URL+"api/shoppingCar/delete";

                            /**
                             * 发票管理-删除
                             */
    public  final static String INVOICES_HEAD_DELETE = BASE_URL+"api/invoicesHead/delete";



                            /**
                             * 发票管理-列表
                             */
    public  final static String INVOICES_HEAD_INDEX = BASE_URL+"api/invoicesHead/index";


                            /**
                             * 发票管理-添加跳转
                             */
    public  final static String INVOICES_HEAD_TO_ADD = BASE_URL+"api/invoicesHead/toAdd";


                            /**
                             * 订单信息
                             */
    public  final static String SHOPPING_ORDER_SHOW = BASE_URL+"api/shoppingOrder/showOrder";

                            /**
                             * 订单生产
                             */
    public  final static String SHOPPING_ORDER_CREATE = BASE_URL+"api/shoppingOrder/create";

                            /**
                             * 订单列表
                             */
    public  final static String SHOPPING_ORDER_INDEX = BASE_URL+"api/shoppingOrder/index";


                            /**
                             * 售后列表
                             */
    public  final static String ORDER_RETURN_INDEX = BASE_URL+"api/shoppingOrderReturn/index";

                            /**
                             * 订单详情
                             */
    public  final static String SHOPPING_ORDER_DETAILS = BASE_URL+"api/shoppingOrder/details";

                            /**
                             * 售后详情
                             */
    public  final static String ORDER_RETURN_DETAIL = BASE_URL+"api/shoppingOrderReturn/detail";

                            /**
                             * 订单关闭
                             */
    public  final static String SHOPPING_ORDER_CLOSE = BASE_URL+"api/shoppingOrder/close";


                            /**
                             * 订单确认
                             */
    public  final static String SHOPPING_ORDER_OK = BASE_URL+"api/shoppingOrder/ok";


                            /**
                             * 售后添加
                             */
    public  final static String ORDER_RETURN_CREATE = BASE_URL+"api/shoppingOrderReturn/create";

                            /**
                             * 售后申请删除
                             */
    public  final static String ORDER_RETURN_DELETE = BASE_URL+"api/shoppingOrderReturn/delete";


                            /**
                             * 订单-删除
                             */
    public  final static String SHOPPING_ORDER_DELETE = BASE_URL+"api/shoppingOrder/delete";


                            /**
                             * 立即购买
                             */
    public  final static String SHOPPING_CAR_BUY = BASE_URL+"api/shoppingCar/buy";


                            /**
                             * 订单支付
                             */
    public  final static String SHOPPING_ORDER_PAY = BASE_URL+"api/shoppingOrder/pay";


                            /**
                             * 售后申请获取id
                             */
    public  final static String ORDER_RETURN_GET_ID = BASE_URL+"api/shoppingOrderReturn/getReturnId";


                            /**
                             * 保存二维码
                             */
    public final static String QR_CODE_CREATE = BASE_URL+"api/qrCode/create";

                            /**
                             * 获取二维码信息
                             */
    public final static String QR_CODE_DETAIL = BASE_URL+"api/qrCode/detail";

                            /**
                             * 修改二维码信息
                             */
    public final static String QR_CODE_UPDATE = BASE_URL+"api/qrCode/update";

                            /**
                             * 生产二维码
                             */
    public final static String CREATE_PAY = BASE_URL+"api/user/createPay";

                            /**
                             * 获取二维码金额
                             */
    public final static String USER_PAY = BASE_URL+"api/user/pay";

}
