package com.dorrerex.guanzhi.util;

/**
 * 所有接口
 */

public class Urls {

   /*------------------购衣流程-----------------------*/
    // 商品详情接口
    public static final String PRODUCT_DETAIL="Product/itemDetail";
    //商品评价详情
    public static final String EVALUATE_ITEM="Product/evaluateDetail";
    //商品评论列表
    public static final String EVALUATE_LIST="Product/evaluateLists";
    //热门推荐
    public static final String PRODUCT_POPULAR="Product/getRecommends";
    //热门推荐更多
    public static final String PRODUCT_POPULAR_MORE="Product/moreRecommends";
    //大家都喜欢
    public static final String PRODUCT_GUESS_LIKE="Product/loveItem";
    //轮播列表
    public static final String PRODUCT_LAMP="Product/getLampList";
    //添加收藏
    public static final String PRODUCT_ADD_COLLECT="Product/addCollect";
    //加入购物车
    public static final String PRODUCT_ADD_SHOPPING_CART="Product/addCart";
    //第二分类
    public static final String PRODUCT_CATES_SECOND="Product/secondCategory";
    //颜色尺码选择
    public static final String PRODUCT_COLOR_SIZE="Product/selectAttribute";
    //异步保存颜色尺码
    public static final String PRODUCT_SAVE_SIZE="Product/saveSize";
    //筛选和排序条件列表
    public static final String PRODUCT_SELECT_CONDITION="Product/selectCondition";
    //品类商品列表
    public static final String PRODUCT_CATEGORY_ITEMS="Product/categoryItems";
    //搜索品类商品列表
    public static final String PRODUCT_CATEGORY_SEARCH="Product/getSearch";
    //咨询添加
    public static final String PRODUCT_ADD_ITEM="Product/addItem";
    //常用地址判断
    public static final String PRODUCT_JUDGE_ADDRESS="Product/judgeAddress";
    //保存地址
    public static final String PRODUCT_SAVE_ADDRESS="Product/saveAddress";
    //默认地址
    public static final String PRODUCT_DEFAULT_ADDRESS="Product/defaultAddress";
    //生成订单
    public static final String PRODUCT_BUILD_ORDER="Product/buildOrder";
    //购物车列表
    public static final String PRODUCT_CART_LIST="Product/cartLists";
    //添加减少购物车
    public static final String PRODUCT_CART_ADD_REDUCE="Product/saveNum";
    //购物车删除
    public static final String PRODUCT_CART_DELETE="Product/delCart";
    //展示尺码推荐信息
    public static final String PRODUCT_SHOW_SIZE="Product/showSize";
    //提交订单
    public static final String PRODUCT_ORDER_INFO="Product/getOrderInfo";
    //文章详情
    public static final String ARTICLE_DETAIL="Article/detail";
    //个人成衣条件选择接口
    public static final String PRODUCT_STYLE_MADE = "Product/styleMade";

    /*------------------商品评价-----------------------*/
    //发布商品评价接口
    public static final String PRODUCT_ADD_EVALUATE="Product/addEvaluate";

    /*------------------我的-----------------------*/

    /*微信支付接口*/
    public static final String WX_PARAMS="Product/weixinpay";
    /*支付宝支付接口*/
    public static final String ALI_PARAMS="Product/alipay";
    /*绑定手机*/
    public static final String BIND_PHONE="TradingPublic/bindPhone";
    //用户销量和推广要求
    public static final String MY_GRADE="User/myGrade";
    //成为合作伙伴
    public static final String PARTNER_LIST="User/recommendMembers";
    //我的收藏
    public static final String MY_COLLECT="User/myCollect";
    //删除收藏
    public static final String COLLECT_DELETE="User/cancelCollect";
    //发表列表
    public static final String MY_PUBLISH="User/myPublish";
    //发表删除
    public static final String PUBLISH_DELETE="User/delPublish";
    //马上使用
    public static final String EXCHANGE_DETAIL="User/exchangeDetail";
    //我的资料
    public static final String USER_INFO="User/infoDetail";
    //保存用户数据
    public static final String USER_DATA_MODIFY="User/saveInfo";
    //修改密码1
    public static final String MODIFY_PASSWORD="User/editPassword";
    //修改密码2
    public static final String SETPASSWORD="TradingPublic/setPass";
    //应用设置
    public static final String USER_MOBILE="User/returnSet";
    //绑定手机或者邮箱
    public static final String MODIFY_BIND_PHONE="TradingPublic/editBind";
    //登出
    public static final String Logout="TradingPublic/logout";
    //推送消息列表
    public static final String MESSAGE_LIST="User/messageLists";
    //系统消息
    public static final String SYSTEM_MESSAGE="User/systemLists";
    //消息点击
    public static final String MESSAGE_CLICK="User/messageClick";
    //阅读推送
    public static final String READ_PUSH="User/readPush";
    //删除系统消息
    public static final String DELETE_SYSTEM_MSG="User/delSystem";
    //系统消息详情
    public static final String MESSAGE_DETAIL="User/systemDetail";
    //积分列表
    public static final String SCORE_LIST="User/scoreRecord";
    //积分数据
    public static final String SCORE_DATA="User/scoreData";
    //推送设置
    public static final String PUSH_SET="User/editSet";
    //订单列表
    public static final String ORDER_LIST="User/orderLists";
    //订单详情
    public static final String ORDER_DETAIL="User/orderDetail";
    //物流详情
    public static final String ORDER_LOGISTICS_DETAIL="User/logisticsDetail";
    //申请售后
    public static final String APPLY_SERVICE="User/applyService";
    //取消订单
    public static final String ORDER_CANCEL="User/cancelOrder";
    //确认收货
    public static final String ORDER_CONFIRM="User/confirmOrder";
    //申请退货
    public static final String ORDER_RETURN="User/refundOrder";
    //删除订单
    public static final String ORDER_DELETE="User/delOrder";
    //地址列表
    public static final String ADDRESS_LIST="User/addressLists";
    //编辑地址
    public static final String ADDRESS_EDIT="User/saveAddress";
    //设置默认地址
    public static final String ADDRESS_SET_DEFAULT="User/setDefault";
    //添加地址
    public static final String ADDRESS_ADD="User/addAddress";
    //删除地址
    public static final String ADDRESS_DELETE="User/delAddress";

    //分享openid点击量
    public static final String SHARE_SCORE = "User/shareScore";
    /*用户token上传*/
    public static final String UPDATE_TOKEN="User/update_rongyun_token";

    /*------------------发现-----------------------*/
    //时尚晚报列表
    public static final String DISCOVER_VOGUE_LIST="Discover/fashionLists";
    //添加评论
    public static final String DISCOVER_ADD_COMMIT="Discover/addComment";
    //评论列表
    public static final String DISCOVER_COMMIT_LIST="Discover/getComment";
    //添加点赞
    public static final String DISCOVER_ADD_PRISE="Discover/praise";
    //添加关注
    public static final String DISCOVER_ADD_ATTENTION="Discover/attention";
    //取消关注
    public static final String DISCOVER_CANCEL_ATTENTION="Discover/cancelAttention";
    //个人空间
    public static final String DISCOVER_DESIGNER_DATA="Discover/designerSpace";
    //设计师个人动态
    public static final String DISCOVER_DESIGNER_DYNAMIC="Discover/spaceDynamic";
    //更多单品
    public static final String DISCOVER_DESIGNER_MORE_ITEM="Discover/moreItem";
    //添加动态
    public static final String DISCOVER_PUBLISH="Discover/addDynamic";
    //设计师空间列表
    public static final String DISCOVER_DESIGNER_LIST="Discover/designerDynamic";
    //更多设计师接口
    public static final String DISCOVER_MORE_DESIGNER="Discover/moreDesigner";
    //动态详情
    public static final String DISCOVER_DETAIL="Discover/dynamicDetail";


    /*------------------斑斓衣橱-----------------------*/
    //选定设计师接口
    public static final String WARDROBE_DESIGNER_APPLY="Wardrobe/addCollocation";
    //私人订制列表
    public static final String WARDROBE_APPLY_LIST="Wardrobe/collocationRecords";
    //私人订制详情
    public static final String WARDROBE_APPLY_FEED_DETAIL="Wardrobe/collocationDetail";
    //风格列表
    public static final String WARDROBE_STYLE_LIST="Wardrobe/styleLists";
    //面料类型列表
    public static final String WARDROBE_MATERIAL_CATE="Wardrobe/cateMaterial";
    //面料颜色列表
    public static final String WARDROBE_MATERIAL_COLOR="Wardrobe/colorMaterial";
    //我的衣橱列表
    public static final String WARDROBE_ARMOIRE_DETAIL="Wardrobe/wardrobeDetail";
    //导购
    public static final String WARDROBE_CHOOSE_DESIGNER="Wardrobe/chooseDesigners";
    //推荐
    public static final String WARDROBE_GUESS_LIKE="Wardrobe/guessLike";
    //添加面料
    public static final String WARDROBE_MATERIAL_ADD="Wardrobe/addMaterial";
    //颜色接口
    public static final String WARDROBE_COLOR_LIST="Wardrobe/colorLists";
    //删除面料
    public static final String WARDROBE_MATERIAL_DELETE="Wardrobe/delMaterial";
    //面料列表
    public static final String WARDROBE_MATERIAL_LIST="Wardrobe/materialLists";

    //定制完成列表
    public static final String WARDROBE_SUIT_FINISH="Wardrobe/collocationLists";
    //保存定制
    public static final String WARDROBE_SAVE_SUIT="Wardrobe/saveCollocation";
    //删除定制
    public static final String WARDROBE_SUIT_DELETE="Wardrobe/delCollocation";

    //添加衣橱计划
    public static final String ADD_DRESS_PLAN = "Wardrobe/addDressPlan";
    //获取衣橱计划
    public static final String DRESS_PLAN = "Wardrobe/showDressPlan";
    //删除衣橱计划
    public static final String DELETE_DRESS_PLAN = "Wardrobe/delDressPlan";

    /*------------------登录注册-----------------------*/
    //忘记密码重置
    public static final String FORGET_PASSWORD_RESET="TradingPublic/forget";
    //忘记密码验证码检验
    public static final String FORGET_PASSWORD="TradingPublic/checkVerify";
    //重新发送验证码
    public static final String RE_SEND_YZM="TradingPublic/getMobileCode2";
    //注册接口
    public static final String REGISTER="TradingPublic/register";
    //注册获取验证码
    public static final String REGISTER_YZM="TradingPublic/getMobileCode";
    //登录接口
    public static final String LOGIN="TradingPublic/login";
    //第三方登录接口
    public static final String THIRD_LOGIN="TradingPublic/snsLogin";


    /*------------------发现-----------------------*/
    //时尚晚报
    public static final String SEE_LIST="Article/index";






    /*------------------图文-----------------------*/
    //产品详细规格参数
    public static final String Specifications_HTML="http://www.fashion-app.example/index.php?s=/Webchat/Product/parameter/id/";
    //款式分享
    public static final String SHARE_PRODUCT="Webchat/Help/pdtShare/id/";
    //搭配分享
    public static final String SHARE_SUIT="Webchat/Help/Colloca/id/";
    //设计师分享
    public static final String SHARE_DESIGNER="Webchat/Help/designShare/id/";
    //推广分享
    public static final String SHARE_INVITATION="Webchat/Help/Invitation/code/";
    //文章分享
    public static final String SHARE_ARTICLE="Webchat/Help/articleShare/id/";
    //发现圈分享
    public static final String SHARE_CIRCLE="Webchat/Help/commentShare/id/";


}
