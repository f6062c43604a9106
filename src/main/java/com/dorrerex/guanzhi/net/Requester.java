/*
 * Builds the parameter maps for each server endpoint and sends them through the NoHttp request
 * queue returned by CallServer.getRequestInstance(). Every builder method creates a fresh
 * IdentityHashMap, fills it with literal parameter names and caller values (numbers converted with
 * String.valueOf), and returns it without touching any field. A caller then passes that map to
 * requesterServer or methodGetRequester along with an endpoint, a what code and an HttpListener.
 * Each of those senders first runs addParameter for the signal, timestamp and two-minute expiry,
 * then adds the map entries and any file parts, and finally queues the request under the what
 * code. The only shared state is mRequest, which only methodGetRequester writes.
 */
package com.dorrerex.guanzhi.net;

import android.widget.EditText;

import com.dorrerex.guanzhi.util.GzConstant;
import com.dorrerex.guanzhi.util.GzUtil;
import com.yolanda.nohttp.BasicBinary;
import com.yolanda.nohttp.Binary;
import com.yolanda.nohttp.FileBinary;
import com.yolanda.nohttp.NoHttp;
import com.yolanda.nohttp.RequestMethod;
import com.yolanda.nohttp.rest.Request;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Covers the raw new IdentityHashMap() calls in the builders and the raw Request parameter of
 * addParameter, which would otherwise raise unchecked warnings.
 */
@SuppressWarnings("unchecked")
public class Requester {

    /**
     * Holds the last GET request built by methodGetRequester; the POST senders build their own
     * local request and leave this field as it was, so it stays null until a GET has been sent
     * from this instance.
     */
    private Request<String> mRequest;

    /**
     * 获取request的方法
     */
    public Request<String> getRequest() {
        // Returns the request stored by the latest methodGetRequester call, or null if none was
        // made; a requesterServer call made afterwards does not change what is returned.
        return mRequest;
    }

    /**
     * Sets no state, so any instance can serve any builder or sender; the builders read no fields
     * at all.
     */
    public Requester() {
    }

    // 基本模块参数

    //userId
    public IdentityHashMap<String, String> addUserId(String user_id) {
        // Keys are compared by reference, not by equals; because every name here is a string
        // literal and literals are interned, putting the same literal twice replaces the value
        // just as a HashMap would.
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        identityHashMap.put("user_id", user_id);
        return identityHashMap;
    }

    //userId + page
    public IdentityHashMap<String, String> addUserIdAndPage(String user_id, int page) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        identityHashMap.put("user_id", user_id);
        // The page is sent as text, so 3 becomes "3"; no check is made that it is positive.
        identityHashMap.put("page", String.valueOf(page));
        // num is not a caller argument: every builder in this class that takes a page sends
        // GzConstant.PAGE_SIZE here, so changing that constant changes the page size of all paged
        // lists at once.
        identityHashMap.put("num", String.valueOf(GzConstant.PAGE_SIZE));
        return identityHashMap;
    }

    //id
    public IdentityHashMap<String, String> addId(String id) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        identityHashMap.put("id", id);
        return identityHashMap;
    }

    //id + userId
    public IdentityHashMap<String, String> addIdAndUserId(String id, String user_id) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        identityHashMap.put("id", id);
        identityHashMap.put("user_id", user_id);
        return identityHashMap;
    }

    //图片上传
    public IdentityHashMap<String, String> getFileSingle(String photo) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // The path is stored as an ordinary string parameter named image; it becomes a file part
        // only if this map is passed as the fileMaps argument of requesterServer, which opens each
        // value as a File.
        identityHashMap.put("image", photo);
        return identityHashMap;
    }

    public IdentityHashMap<String, String> getFileList(List<String> photoLists) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // Keys are built by concatenation, giving image0, image1 and so on; these are new String
        // objects rather than interned literals, so the identity map keeps one entry per index. An
        // empty list yields an empty map, and a null list throws NullPointerException on size().
        for (int i = 0; i < photoLists.size(); i++) {
            identityHashMap.put("image" + i, photoLists.get(i));
        }
        return identityHashMap;
    }

    /**
     * 用户登录注册模块
     */

    //获取验证码_0
    public IdentityHashMap<String, String> yzm(String phone) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // The map holds only the phone number; no format check is made here.
        identityHashMap.put("phone", phone);
        return identityHashMap;
    }

    //注册_0
    public IdentityHashMap<String, String> register(String nickname, String phone, String mobile_code, String invite_code) {
        // IdentityHashMap does not keep insertion order, so the order of these put calls does not
        // decide the order in which the parameters later reach the request.
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        identityHashMap.put("phone", phone);
        identityHashMap.put("mobile_code", mobile_code);
        identityHashMap.put("nickname", nickname);
        identityHashMap.put("invite_code", invite_code);
        return identityHashMap;
    }

    //忘记密码_0
    public IdentityHashMap<String, String> forgetPassword(String phone, String mobile_code) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        identityHashMap.put("phone", phone);
        identityHashMap.put("mobile_code", mobile_code);
        return identityHashMap;
    }

    //设置密码_0
    public IdentityHashMap<String, String> setPassword(String phone, String password) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        identityHashMap.put("phone", phone);
        identityHashMap.put("password", password);
        return identityHashMap;
    }

    //登陆_0
    public IdentityHashMap<String, String> login(String phone, String password, String device_token, String love) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // Every argument is stored as given, including null values, which IdentityHashMap accepts;
        // nothing is trimmed or checked before sending.
        identityHashMap.put("phone", phone);
        identityHashMap.put("password", password);
        identityHashMap.put("device_token", device_token);
        identityHashMap.put("love", love);
        return identityHashMap;
    }

    //猜你喜欢_0
    public IdentityHashMap<String, String> guessLike(String user_id, String love, int page) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // Combines the user and love values with paging, so page 1 with the same love value always
        // asks for the first PAGE_SIZE results.
        identityHashMap.put("user_id", user_id);
        identityHashMap.put("love", love);
        identityHashMap.put("page", String.valueOf(page));
        identityHashMap.put("num", String.valueOf(GzConstant.PAGE_SIZE));
        return identityHashMap;
    }

    /**
     * 商品详情模块
     */
    //商品详情_0
    public IdentityHashMap<String, String> addItemIdAndPage(String item_id, int page) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // Same paging pair as the user-based builders, but the list is selected by item_id instead
        // of user_id.
        identityHashMap.put("item_id", item_id);
        identityHashMap.put("page", String.valueOf(page));
        identityHashMap.put("num", String.valueOf(GzConstant.PAGE_SIZE));
        return identityHashMap;
    }

    public IdentityHashMap<String, String> productDetail(String user_id, String item_id) {
        // Sends both ids so the request names the item together with the viewing user.
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        identityHashMap.put("user_id", user_id);
        identityHashMap.put("item_id", item_id);
        return identityHashMap;
    }

    //添加购物车_0
    public IdentityHashMap<String, String> addItemId(String item_id) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // A single-entry map; an item_id of null is still stored as a key with a null value.
        identityHashMap.put("item_id", item_id);
        return identityHashMap;
    }

    //添加购物车_1
    public IdentityHashMap<String, String> addShoppingCart(String user_id, String item_id, String num,String color_id,String size_id,String made) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // Here num is the quantity the caller passes as text, not the page size used by the paged
        // builders; color_id, size_id and made are sent unchanged.
        identityHashMap.put("user_id", user_id);
        identityHashMap.put("item_id", item_id);
        identityHashMap.put("num", num);
        identityHashMap.put("color_id", color_id);
        identityHashMap.put("size_id", size_id);
        identityHashMap.put("made", made);
        return identityHashMap;
    }


    //购物车增加和减少_0
    public IdentityHashMap<String, String> cartAddAndReduce(String id, int num) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        identityHashMap.put("id", id);
        // The int count goes out as text, so -1 is sent as "-1"; no range check is made here.
        identityHashMap.put("num", String.valueOf(num));
        return identityHashMap;
    }

    //购物车移除_0
    public IdentityHashMap<String, String> cartRemove(String id) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // Only the cart row id is sent; which user owns it is not part of this map.
        identityHashMap.put("id", id);
        return identityHashMap;
    }

    /**
     * 商品分类模块
     */
    //二级分类_0
    public IdentityHashMap<String, String> secondCategory(String cid) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // cid is the only parameter, so the second-level list depends on that one value.
        identityHashMap.put("cid", cid);
        return identityHashMap;
    }

    /**
     * 订单模块
     */
    //确认订单信息_0
    public IdentityHashMap<String, String> byFromCart(String user_id, String cart_id) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        identityHashMap.put("user_id", user_id);
        // type is fixed to "2" on this cart path and to "1" in byFromNow, so the same confirm step
        // carries either a cart_id or the single item's item_id, color_id, size_id, made and num.
        identityHashMap.put("type", "2");
        identityHashMap.put("cart_id", cart_id);
        return identityHashMap;
    }

    //确认订单信息_1
    public IdentityHashMap<String, String> byFromNow(String user_id, String item_id, String color_id, String size_id, String made, String num) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        identityHashMap.put("user_id", user_id);
        // The fixed "1" pairs with the item fields below; the caller cannot change type here.
        identityHashMap.put("type", "1");
        identityHashMap.put("item_id", item_id);
        identityHashMap.put("color_id", color_id);
        identityHashMap.put("size_id", size_id);
        identityHashMap.put("made", made);
        identityHashMap.put("num", num);
        return identityHashMap;
    }

    //添加地址（地图）_0
    public IdentityHashMap<String, String> addAddress(String user_id, String name, String phone, String address, String detail, String longitude, String latitude) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // Longitude and latitude arrive already as strings, unlike judgeAddress, which converts
        // doubles.
        identityHashMap.put("user_id", user_id);
        identityHashMap.put("name", name);
        identityHashMap.put("phone", phone);
        identityHashMap.put("address", address);
        identityHashMap.put("detail", detail);
        identityHashMap.put("longitude", longitude);
        identityHashMap.put("latitude", latitude);
        return identityHashMap;
    }

    //修改地址（地图）_0
    public IdentityHashMap<String, String> saveAddress(String address_id, String name, String phone, String address, String detail, String longitude, String latitude) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // Same fields as addAddress except that address_id replaces user_id, so the saved address
        // is picked by its own id rather than by its owner.
        identityHashMap.put("address_id", address_id);
        identityHashMap.put("name", name);
        identityHashMap.put("phone", phone);
        identityHashMap.put("address", address);
        identityHashMap.put("detail", detail);
        identityHashMap.put("longitude", longitude);
        identityHashMap.put("latitude", latitude);
        return identityHashMap;
    }

    //设为默认_0
    public IdentityHashMap<String, String> addressDefault(String user_id, String address_id) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // Both ids are sent so the request names the user as well as the address to mark.
        identityHashMap.put("user_id", user_id);
        identityHashMap.put("address_id", address_id);
        return identityHashMap;
    }

    //删除地址_0
    public IdentityHashMap<String, String> deleteAddress(String address_id) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // Only the address id is sent; no user id travels with this request.
        identityHashMap.put("address_id", address_id);
        return identityHashMap;
    }

    //保存尺寸_0
    public IdentityHashMap<String, String> saveSize(String user_id, List<EditText> jacket1, String[] jacket1Field1,
                                                    List<EditText> jacket2, String[] jacket1Field2,
                                                    List<EditText> pants1, String[] pantsField1,
                                                    List<EditText> pants2, String[] pantsField2, String images) {
        // i is shared by all four loops and reset to zero by each of them.
        int i = 0;
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        identityHashMap.put("user_id", user_id);
        // Each EditText list is paired with a key array by index: the text of jacket1.get(i) goes
        // under jacket1Field1[i], and the other three pairs work the same way. A key array shorter
        // than its list throws ArrayIndexOutOfBoundsException; keys beyond the list length are
        // ignored.
        for (i = 0; i < jacket1.size(); i++) {
            // The text is read when this method runs, so edits made in the views after it returns
            // are not in the map.
            identityHashMap.put(jacket1Field1[i], jacket1.get(i).getText().toString());
        }
        for (i = 0; i < jacket2.size(); i++) {
            identityHashMap.put(jacket1Field2[i], jacket2.get(i).getText().toString());
        }
        for (i = 0; i < pants1.size(); i++) {
            identityHashMap.put(pantsField1[i], pants1.get(i).getText().toString());
        }
        for (i = 0; i < pants2.size(); i++) {
            identityHashMap.put(pantsField2[i], pants2.get(i).getText().toString());
        }
        // images is put after all four loops; a field name equal to "images" but held in a
        // distinct String object would sit beside this entry instead of being replaced, because
        // keys match by identity.
        identityHashMap.put("images", images);
        return identityHashMap;
    }

    //判断该地址能否配送_0
    public IdentityHashMap<String, String> judgeAddress(double longitude, double latitude) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // Coordinates use String.valueOf(double), so 116.397 becomes "116.397", while very small
        // magnitudes switch to exponent form, for example 0.0001 becomes "1.0E-4".
        identityHashMap.put("longitude", String.valueOf(longitude));
        identityHashMap.put("latitude", String.valueOf(latitude));
        return identityHashMap;
    }

    //上门量体保存地址_0
    public IdentityHashMap<String, String> saveAddressForDoor(String user_id, String name, String phone, String address, String detail) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // Like addAddress without the longitude and latitude entries, so this path sends no
        // coordinates.
        identityHashMap.put("user_id", user_id);
        identityHashMap.put("name", name);
        identityHashMap.put("phone", phone);
        identityHashMap.put("address", address);
        identityHashMap.put("detail", detail);
        return identityHashMap;
    }

    //生成订单_0
    public IdentityHashMap<String, String> buildOrder(String data) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // The whole order travels as one parameter named data, already built by the caller; this
        // method neither creates nor checks its contents.
        identityHashMap.put("data", data);
        return identityHashMap;
    }

    /**
     * 分类列表模块
     */
    //分类的商品_0
    public IdentityHashMap<String, String> categoryItems(String cid,
                                                         String type, String minPrice,
                                                         String maxPrice, String style_id,
                                                         String color_id, String brand_id) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // All filter values arrive as strings, including the price bounds, so no comparison of
        // minPrice against maxPrice happens here.
        identityHashMap.put("cid", cid);
        identityHashMap.put("type", type);
        identityHashMap.put("minPrice", minPrice);
        identityHashMap.put("maxPrice", maxPrice);
        identityHashMap.put("style_id", style_id);
        identityHashMap.put("color_id", color_id);
        identityHashMap.put("brand_id", brand_id);
        return identityHashMap;
    }

    //搜索商品的结果_0  筛选的id 请求全部参数
    public IdentityHashMap<String, String> categoryItemsSearch(
            String title, String type, String minPrice,
            String maxPrice, String style_id,
            String color_id, String brand_id) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // Matches categoryItems field for field except that title replaces cid, so both send the
        // same filter names.
        identityHashMap.put("title", title);
        identityHashMap.put("type", type);
        identityHashMap.put("minPrice", minPrice);
        identityHashMap.put("maxPrice", maxPrice);
        identityHashMap.put("style_id", style_id);
        identityHashMap.put("color_id", color_id);
        identityHashMap.put("brand_id", brand_id);
        return identityHashMap;
    }

    /**
     * 收藏模块
     */
    //增加收藏_0
    public IdentityHashMap<String, String> addCollect(String user_id, String item_id) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // The item is named by item_id here, while cancelCollect sends an id instead.
        identityHashMap.put("user_id", user_id);
        identityHashMap.put("item_id", item_id);
        return identityHashMap;
    }

    //取消收藏_0
    public IdentityHashMap<String, String> cancelCollect(String user_id, String id) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // Sends id rather than item_id, so the caller must pass the id the cancel request expects,
        // not the item's id from addCollect.
        identityHashMap.put("user_id", user_id);
        identityHashMap.put("id", id);
        return identityHashMap;
    }


    /**
     * 衣柜模块
     */
    //内容     0
    public IdentityHashMap<String, String> addItem(String user_id, String item_id, String color_id, String size_id) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // Colour and size are sent along with the item, so the same item can be sent with
        // different color_id and size_id values.
        identityHashMap.put("user_id", user_id);
        identityHashMap.put("item_id", item_id);
        identityHashMap.put("color_id", color_id);
        identityHashMap.put("size_id", size_id);
        return identityHashMap;
    }

    /**
     * 文章模块
     */
    //文章详情     0
    public IdentityHashMap<String, String> articleDetail(String article_id) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // A single-entry map keyed by article_id.
        identityHashMap.put("article_id", article_id);
        return identityHashMap;
    }

    /**
     * 首页模块
     */
    //动态详情     0
    public IdentityHashMap<String, String> dynamicDetail(String user_id, String id,String type) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // type is passed through as text, with user_id and id.
        identityHashMap.put("user_id", user_id);
        identityHashMap.put("id", id);
        identityHashMap.put("type", type);
        return identityHashMap;
    }

    //评论列表     0
    public IdentityHashMap<String, String> commitList(String art_id, String type, int page) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // Adds the usual page and PAGE_SIZE pair to the art_id and type that pick the comment
        // list.
        identityHashMap.put("art_id", art_id);
        identityHashMap.put("type", type);
        identityHashMap.put("page", String.valueOf(page));
        identityHashMap.put("num", String.valueOf(GzConstant.PAGE_SIZE));
        return identityHashMap;
    }

    //添加点赞_0
    public IdentityHashMap<String, String> addPrise(String user_id, String info_id,String type) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // type travels with info_id, as it does in dynamicDetail and commitList.
        identityHashMap.put("user_id", user_id);
        identityHashMap.put("info_id", info_id);
        identityHashMap.put("type", type);
        return identityHashMap;
    }
    //添加评论_0
    public IdentityHashMap<String, String> addComment(String user_id, String art_id, String title, String pid,String type,String designer_id) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // pid and designer_id are passed through as given; a null is kept as a null value in the
        // map.
        identityHashMap.put("user_id", user_id);
        identityHashMap.put("art_id", art_id);
        identityHashMap.put("title", title);
        identityHashMap.put("pid", pid);
        identityHashMap.put("type", type);
        identityHashMap.put("designer_id", designer_id);
        return identityHashMap;
    }
    //关注设计师_0
    public IdentityHashMap<String, String> attention(String user_id, String designer_id) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // Two ids only, naming both the user and the designer.
        identityHashMap.put("user_id", user_id);
        identityHashMap.put("designer_id", designer_id);
        return identityHashMap;
    }
    //发布内容_0
    public IdentityHashMap<String, String> publish(String user_id, String content) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // content is sent as one text value; any images must be sent through a sender's file
        // arguments.
        identityHashMap.put("user_id", user_id);
        identityHashMap.put("content", content);
        return identityHashMap;
    }



    /**
     * 设计师模块
     */
    //保存个人信息_0
    public IdentityHashMap<String, String> saveInfo(String user_id, String nickname, String age, String birth, String type) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // age and birth are both strings, so no relation between them is checked here.
        identityHashMap.put("user_id", user_id);
        identityHashMap.put("nickname", nickname);
        identityHashMap.put("age", age);
        identityHashMap.put("birth", birth);
        identityHashMap.put("type", type);
        return identityHashMap;
    }


    //作品列表_0
    public IdentityHashMap<String, String> designerDataList(String designer_id, int page) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // Paged like the other lists, but selected by designer_id.
        identityHashMap.put("designer_id", designer_id);
        identityHashMap.put("page", String.valueOf(page));
        identityHashMap.put("num", String.valueOf(GzConstant.PAGE_SIZE));
        return identityHashMap;
    }


    //获取搭配的单品_0
    public IdentityHashMap<String, String> materialLists(String category_pid, String user_id, String id, int page, int type, int status) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // Three ints are turned into text in this map: page, type and status; num again comes from
        // PAGE_SIZE rather than an argument.
        identityHashMap.put("category_pid", category_pid);//一级分类id
        identityHashMap.put("user_id", user_id);
        identityHashMap.put("id", id);
        identityHashMap.put("page", String.valueOf(page));
        identityHashMap.put("num", String.valueOf(GzConstant.PAGE_SIZE));
        identityHashMap.put("type", String.valueOf(type));
        identityHashMap.put("status", String.valueOf(status));
        return identityHashMap;
    }

    //获取单品二级分类_0
    public IdentityHashMap<String, String> materialCate(String user_id, String category_pid, int status) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // status is converted from int, while category_pid stays as the caller's string.
        identityHashMap.put("user_id", user_id);
        identityHashMap.put("category_pid", category_pid);
        identityHashMap.put("status", String.valueOf(status));
        return identityHashMap;
    }

    //保存自定义单品_0
    public IdentityHashMap<String, String> addMaterial(String user_id, String category_id, String category_pid, String color_id, String style_id, String item_id) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // Sends both category_id and category_pid, so the caller supplies each level of the
        // category.
        identityHashMap.put("user_id", user_id);
        identityHashMap.put("category_id", category_id);
        identityHashMap.put("category_pid", category_pid);
        identityHashMap.put("color_id", color_id);
        identityHashMap.put("style_id", style_id);
        identityHashMap.put("item_id", item_id);
        return identityHashMap;
    }

    //提交搭配
    public IdentityHashMap<String, String> addCollocation(String user_id, String mate_id, String designer_id, String remark) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // remark is free text sent as given with the three ids.
        identityHashMap.put("user_id", user_id);
        identityHashMap.put("mate_id", mate_id);
        identityHashMap.put("designer_id", designer_id);
        identityHashMap.put("remark", remark);
        return identityHashMap;
    }

    //获取衣柜单品_0
    public IdentityHashMap<String, String> wardrobeDetail(String user_id, String category_pid, int type, int page) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // type and page are ints converted to text, and num is the shared page size.
        identityHashMap.put("user_id", user_id);
        identityHashMap.put("category_pid", category_pid);
        identityHashMap.put("type", String.valueOf(type));
        identityHashMap.put("page", String.valueOf(page));
        identityHashMap.put("num", String.valueOf(GzConstant.PAGE_SIZE));
        return identityHashMap;
    }

    //搜索style_id更多搭配_0
    public IdentityHashMap<String, String> wardrobeGuessLike(String style_id, int page) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // Only style_id selects the list, together with the standard paging pair.
        identityHashMap.put("style_id", style_id);
        identityHashMap.put("page", String.valueOf(page));
        identityHashMap.put("num", String.valueOf(GzConstant.PAGE_SIZE));
        return identityHashMap;
    }

    //mate_id
    public IdentityHashMap<String, String> addMateId(String mate_id) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // A single-entry map keyed by mate_id.
        identityHashMap.put("mate_id", mate_id);
        return identityHashMap;
    }



    /**
     * 我的——模块
     */

    //修改绑定手机号   0
    public IdentityHashMap<String, String> modifyBindPhone(String user_id, String phone, String mobile_code, String new_phone) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // The current phone and new_phone go in one request together with mobile_code, so the
        // caller must supply all three.
        identityHashMap.put("user_id", user_id);
        identityHashMap.put("phone", phone);
        identityHashMap.put("mobile_code", mobile_code);
        identityHashMap.put("new_phone", new_phone);
        return identityHashMap;
    }

    //订单列表_0
    public IdentityHashMap<String, String> orderList(String user_id, int status, int page) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // status is an int sent as text, next to the usual paging pair.
        identityHashMap.put("user_id", user_id);
        identityHashMap.put("status", String.valueOf(status));
        identityHashMap.put("page", String.valueOf(page));
        identityHashMap.put("num", String.valueOf(GzConstant.PAGE_SIZE));
        return identityHashMap;
    }

    //穿搭计划_0
    public IdentityHashMap<String, String> dressPlan(String user_id, String month) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // month is passed through as the caller's string, with no format check here.
        identityHashMap.put("user_id", user_id);
        identityHashMap.put("month", month);

        return identityHashMap;
    }

    //订单详情_0
    public IdentityHashMap<String, String> addOrderId(String order_id) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // A single-entry map keyed by order_id.
        identityHashMap.put("order_id", order_id);
        return identityHashMap;
    }


    //增加穿搭计划_0
    public IdentityHashMap<String, String> addDressPlan(String user_id, String cid,String daytime) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // daytime is sent as the caller's string along with user_id and cid.
        identityHashMap.put("user_id", user_id);
        identityHashMap.put("cid", cid);
        identityHashMap.put("daytime", daytime);
        return identityHashMap;
    }

    //删除穿搭计划_0
    public IdentityHashMap<String, String> delDressPlan(String id) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // Only the plan entry id is sent.
        identityHashMap.put("id", id);
        return identityHashMap;
    }

    //订单评价_0
    public IdentityHashMap<String, String> addEvaluate(String id, String content) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // content travels as given with the id it belongs to.
        identityHashMap.put("id", id);
        identityHashMap.put("content", content);
        return identityHashMap;
    }

    //订单退货_0
    public IdentityHashMap<String, String> orderReturnBack(String order_id, String reason) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // reason is free text and is not checked for being empty.
        identityHashMap.put("order_id", order_id);
        identityHashMap.put("reason", reason);
        return identityHashMap;
    }

    //修改密码_0
    public IdentityHashMap<String, String> modifyPassword(String user_id, String oldpass, String newpass) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // Old and new passwords go in the same map; nothing here compares them.
        identityHashMap.put("user_id", user_id);
        identityHashMap.put("oldpass", oldpass);
        identityHashMap.put("newpass", newpass);
        return identityHashMap;
    }

    //推送开关_0
    public IdentityHashMap<String, String> pushSet(String user_id, int status) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        identityHashMap.put("user_id", user_id);
        // The switch state is an int sent as text, so 0 goes out as "0".
        identityHashMap.put("status", String.valueOf(status));
        return identityHashMap;
    }

    //申请售后_0
    public IdentityHashMap<String, String> applyService(String order_id, String refund_item, String refund_item_num,
                                                        String refund_reason, int refund_type, String refund_name,
                                                        String refund_num) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap();
        // refund_type is the only int and is converted with String.valueOf; refund_item_num and
        // refund_num arrive already as strings.
        identityHashMap.put("order_id", order_id);
        identityHashMap.put("refund_item", refund_item);
        identityHashMap.put("refund_item_num", refund_item_num);
        identityHashMap.put("refund_reason", refund_reason);
        identityHashMap.put("refund_type", String.valueOf(refund_type));
        identityHashMap.put("refund_name", refund_name);
        identityHashMap.put("refund_num", refund_num);
        return identityHashMap;
    }

    /**
     * 更新用户信息提交
    */
    public IdentityHashMap<String,String> updateToken(String user_id,String nickname,String face){
        IdentityHashMap<String,String>identityHashMap=new IdentityHashMap<>();
        // The map holds user_id, nickname and face only.
        identityHashMap.put("user_id",user_id);
        identityHashMap.put("nickname",nickname);
        identityHashMap.put("face",face);
        return identityHashMap;
    }
    /**     第三方登录
     * */
    public IdentityHashMap<String,String> thirdLogin(String nickname,String sex,String face,String weibo_unionid,String unionid,String device_token,int type,String love){
        IdentityHashMap<String,String>identityHashMap=new IdentityHashMap<>();
        identityHashMap.put("nickname",nickname);
        identityHashMap.put("sex",sex);
        identityHashMap.put("face",face);
        // unionid and weibo_unionid are both put on every call, even when one of them is null, and
        // type is converted from int to text.
        identityHashMap.put("unionid",unionid);
        identityHashMap.put("device_token",device_token);
        identityHashMap.put("weibo_unionid",weibo_unionid);
        identityHashMap.put("type",String.valueOf(type));
        identityHashMap.put("love",love);
        return identityHashMap;
    }
    /**    第三方绑定手机号
     * user_id
     * phone
     * mobile_code
     * */
    public IdentityHashMap<String,String> bindPhone(String user_id,String phone,String mobile_code){
        IdentityHashMap<String,String>identityHashMap=new IdentityHashMap<>();
        // Same three fields as the phone and code pair of modifyBindPhone, with no new_phone.
        identityHashMap.put("user_id",user_id);
        identityHashMap.put("phone",phone);
        identityHashMap.put("mobile_code",mobile_code);
        return identityHashMap;
    }

    /**    消息账号点击
     */

    public IdentityHashMap<String, String> messageClick(String user_id, int type) {
        IdentityHashMap<String, String> identityHashMap = new IdentityHashMap<>();
        // type is converted from int; the map has exactly two entries.
        identityHashMap.put("user_id", user_id);
        identityHashMap.put("type", String.valueOf(type));
        return identityHashMap;
    }
    /*
    * 退出登陆
    */

    public IdentityHashMap<String,String> Logout(String user_id ,String device_token){
        IdentityHashMap<String ,String > identityHashMap=new IdentityHashMap<>();
        // device_token is sent with user_id, the same value login sends.
        identityHashMap.put("user_id",user_id);
        identityHashMap.put("device_token",device_token);
        return identityHashMap;
    }
    /*
    获取当前用户UID
     */
    public IdentityHashMap<String,String> getUid(String access_token){
        IdentityHashMap<String,String> identityHashMap=new IdentityHashMap<>();
        // A single-entry map keyed by access_token.
        identityHashMap.put("access_token",access_token);
        return identityHashMap;
    }
    /*
        获取个人信息
     */

    public IdentityHashMap<String,String> getInfo(String access_token,long uid){
        IdentityHashMap<String,String> identityHashMap=new IdentityHashMap<>();
        identityHashMap.put("access_token",access_token);
        // uid is a long, so 123456789012 becomes "123456789012" with no grouping or exponent.
        identityHashMap.put("uid",String.valueOf(uid));
        return identityHashMap;
    }



    /**
     * 网络请求支持
     */

    //封装 基本配置
    private void addParameter(Request mRequest) {
        //统一处理timestampOver.把当前时间转化为毫秒 加上过期时间
        Calendar rightNow = Calendar.getInstance();
        // nowTimeTemp must be read before rightNow.add runs, because add moves the same Calendar
        // forward; read afterwards, timestamp would equal the expiry.
        long nowTimeTemp = rightNow.getTimeInMillis();
        //增加两分钟为过期时间
        rightNow.add(Calendar.MILLISECOND, 1000 * 60 * 2);
        // The expiry is now plus 120000 ms: a now of 1,000,000 ms gives 1,120,000 ms.
        long overTimeTemp = rightNow.getTimeInMillis();
        // GzUtil.getSignal gets the same nowTimeTemp that is sent as timestamp, so the signal and
        // the timestamp describe one instant.
        mRequest.add("signal", GzUtil.getSignal(nowTimeTemp));
        //客户端时间
        mRequest.add("timestamp", nowTimeTemp);                     //用当前时间戳
        mRequest.add("overTimeIvalStr", overTimeTemp);              //用当前时间戳拼接一个失效时间
    }

    //string 请求
    public void requesterServer(String url, HttpListener<String> callback, int what, IdentityHashMap<String, String> maps) {
        // Delegates with fileMaps set to null, so only the addParameter fields and maps are sent.
        requesterServer(url, callback, what, maps, null);
    }

    //string 有文件
    public void requesterServer(String url, HttpListener<String> callback, int what, IdentityHashMap<String, String> maps, IdentityHashMap<String, String> fileMaps) {
        // The endpoint name is appended to GzConstant.DOMAIN, for example "Login" gives
        // ".../Api/Login". It is not URL-encoded here.
        Request<String> mRequest = NoHttp.createStringRequest(GzConstant.DOMAIN + url, RequestMethod.POST);
        // addParameter runs before caller entries are added, so every POST from this overload
        // carries the signal and time fields, even when maps is null.
        addParameter(mRequest);
        //网络请求基本参数
        if (maps != null) {

            // A null maps is skipped, leaving only the addParameter fields; otherwise whatever
            // entries the map holds are added, in its unspecified order.
            mRequest.add(maps);
        }
        //放文件
        if (fileMaps != null) {
            for (Map.Entry<String, String> entry : fileMaps.entrySet()) {
                // Each value is treated as a file path and wrapped in a FileBinary under its key;
                // this loop does not check that the path exists.
                File file = new File(entry.getValue());
                BasicBinary binary = new FileBinary(file);    //param1:文件对象，
                mRequest.add(entry.getKey(), binary);
            }
        }
        // The request is a local variable, so mRequest and getRequest are not updated; what and
        // callback go to the queue with it.
        CallServer.getRequestInstance().add(what, mRequest, callback);
    }

    public void requesterServer(String url, HttpListener<String> callback, int what, IdentityHashMap<String, String> maps, String key, List<String> strings) {
        // Builds the POST the same way as the previous overload, with the domain prefix and the
        // addParameter fields added first.
        Request<String> mRequest = NoHttp.createStringRequest(GzConstant.DOMAIN + url, RequestMethod.POST);
        addParameter(mRequest);
        if (maps != null) {
            mRequest.add(maps);
        }
        // Collects every path in strings as a FileBinary so they can all be added under one name;
        // strings must not be null because its size is read.
        List<Binary> binaries = new ArrayList<Binary>();
        for (int i = 0; i < strings.size(); i++) {
            File file = new File(strings.get(i));
            BasicBinary binary = new FileBinary(file);
            binaries.add(binary);
        }
        // All binaries go under the single key; an empty list still adds key with no files.
        mRequest.add(key, binaries);
        CallServer.getRequestInstance().add(what, mRequest, callback);
    }

    //json
    public void requesterServerForJson(HttpListener<JSONObject> callback, int what, Request<JSONObject> request) {
        // Unlike the other senders, this one adds no signature fields and no domain prefix: the
        // caller builds the JSON request, URL included, and it is queued as is.
        CallServer.getRequestInstance().add(what, request, callback);
    }

    //get
    public void methodGetRequester(String url, HttpListener<String> callback, int what, IdentityHashMap<String, String> maps, IdentityHashMap<String, Object> fileMaps) {
        // The url is used as given, without GzConstant.DOMAIN, and the request is stored in
        // mRequest so getRequest can return it; each later call replaces it.
        mRequest = NoHttp.createStringRequest(url, RequestMethod.GET);
        // The same signal, timestamp and expiry are added here as on the POST paths.
        addParameter(mRequest);
        //网络请求基本参数
        if (maps != null) {

            // A null maps is skipped, as in the POST overload.
            mRequest.add(maps);
        }
        //放文件
        if (fileMaps != null) {
            for (Map.Entry<String, Object> entry : fileMaps.entrySet()) {
                // Values are Object here and become a path through String.valueOf, so a null value
                // gives the path "null".
                File file = new File(String.valueOf(entry.getValue()));
                BasicBinary binary = new FileBinary(file);    //param1:文件对象，
                mRequest.add(entry.getKey(), binary);
            }
        }
        // Queued like the POST requests, under the caller's what code with its callback.
        CallServer.getRequestInstance().add(what, mRequest, callback);
    }


}
