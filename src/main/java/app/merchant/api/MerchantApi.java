/*
 * Declares the merchant app's HTTP endpoints as a Retrofit interface. Each method maps to one POST
 * path, resolved against the base URL of whichever Retrofit instance builds the proxy, and returns
 * an RxJava Observable of BaseResultEntity wrapping the class the response is parsed into. Every
 * call except the two uploads at the end sends a caller-built RequestBody labelled as UTF-8 JSON.
 * The two uploads are multipart, and each map entry becomes one part named by its key. Nothing is
 * stored here, and a request goes out only when its Observable is subscribed to.
 */
package app.merchant.api;

import com.elnelia.https.entity.BaseResultEntity;
import com.elnelia.merchant_platform.bean.AmtCommissionResult;
import com.elnelia.merchant_platform.bean.BankListBean;
import com.elnelia.merchant_platform.bean.BannerResult;
import com.elnelia.merchant_platform.bean.CategoryResult;
import com.elnelia.merchant_platform.bean.CommonResultBean;
import com.elnelia.merchant_platform.bean.ConductDetailBean;
import com.elnelia.merchant_platform.bean.DrawListResult;
import com.elnelia.merchant_platform.bean.EmployeeInfoBean;
import com.elnelia.merchant_platform.bean.EmployeeManageBean;
import com.elnelia.merchant_platform.bean.EmployeeTimeBean;
import com.elnelia.merchant_platform.bean.FileResult;
import com.elnelia.merchant_platform.bean.FileResult2;
import com.elnelia.merchant_platform.bean.FindConductListBean;
import com.elnelia.merchant_platform.bean.GoodsAuditFailResult;
import com.elnelia.merchant_platform.bean.GoodsCategoryBean;
import com.elnelia.merchant_platform.bean.GoodsCategoryListResult;
import com.elnelia.merchant_platform.bean.GoodsConductBean;
import com.elnelia.merchant_platform.bean.GoodsDetailResult;
import com.elnelia.merchant_platform.bean.GoodsHubResult;
import com.elnelia.merchant_platform.bean.GoodsLaunchListResult;
import com.elnelia.merchant_platform.bean.GoodsSizeListResult;
import com.elnelia.merchant_platform.bean.GoodsSpecBean;
import com.elnelia.merchant_platform.bean.IconResult;
import com.elnelia.merchant_platform.bean.LimitsResult;
import com.elnelia.merchant_platform.bean.LocalListBean;
import com.elnelia.merchant_platform.bean.LogisticsResult;
import com.elnelia.merchant_platform.bean.MoneyDrawResult;
import com.elnelia.merchant_platform.bean.OrderDetailBean;
import com.elnelia.merchant_platform.bean.OrderDetailResult;
import com.elnelia.merchant_platform.bean.OrderNewBean;
import com.elnelia.merchant_platform.bean.OrderOfflineDetailBean;
import com.elnelia.merchant_platform.bean.OrderTempResult;
import com.elnelia.merchant_platform.bean.PostSaleBean;
import com.elnelia.merchant_platform.bean.PostSaleDetaiBean;
import com.elnelia.merchant_platform.bean.PostageNewBean;
import com.elnelia.merchant_platform.bean.ScanResult;
import com.elnelia.merchant_platform.bean.StoreGoodsHubResult;
import com.elnelia.merchant_platform.bean.StoreGoodsResult;
import com.elnelia.merchant_platform.bean.StoreInfoResult;
import com.elnelia.merchant_platform.bean.StoreRewardBean;
import com.elnelia.merchant_platform.bean.TotalAmtResult;
import com.elnelia.merchant_platform.bean.UserInfoResultBean;
import com.elnelia.merchant_platform.bean.VersionResult;
import com.elnelia.merchant_platform.bean.WalletIndexResult;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import java.util.List;
import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;

public interface MerchantApi {

    /*================== 验证码 ==================*/
    // 获取Qcloud验证码
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("common/getQcloudsms")
    Observable<BaseResultEntity<CommonResultBean>> getQcloudSms(@Body RequestBody route);

    /*================== 登录注册 ==================*/
    // 登录
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/storeLogin")
    Observable<BaseResultEntity<UserInfoResultBean>> storeLogin(@Body RequestBody route);

    // 营收统计
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/selectRevenueStat")
    Observable<BaseResultEntity<AmtCommissionResult>> selectRevenueStat(@Body RequestBody route);

    // 注册
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/register")
    Observable<BaseResultEntity<CommonResultBean>> register(@Body RequestBody route);

    // 忘记密码
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/forgetStorePwd")
    Observable<BaseResultEntity<CommonResultBean>> forgetStorePwd(@Body RequestBody route);


    /*================== 员工相关 ==================*/

    //员工登录
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("employee/employeeLogin")
    Observable<BaseResultEntity<UserInfoResultBean>> employeeLogin(@Body RequestBody route);

    //员工管理首页
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("employee/employeeManager")
    Observable<BaseResultEntity<EmployeeManageBean>> employeeManager(@Body RequestBody route);

    //员工信息
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("employee/selectEmployeeInfo")
    Observable<BaseResultEntity<EmployeeInfoBean>> selectEmployeeInfo(@Body RequestBody route);

    //员工在线时间
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("employee/selectEmployeeOnline")
    Observable<BaseResultEntity<EmployeeTimeBean>> selectEmployeeOnline(@Body RequestBody route);

    // 忘记提现密码
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/forgetWithdrawPwd")
    Observable<BaseResultEntity<CommonResultBean>> forgetWithdrawPwd(@Body RequestBody route);


    // 重置提现密码
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/resetWithdrawPwd")
    Observable<BaseResultEntity<CommonResultBean>> resetWithdrawPwd(@Body RequestBody route);


    // 员工权限查询
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("employee/selectEmpoyeeJurisdiction")
    Observable<BaseResultEntity<List<LimitsResult>>> selectEmployeeJurisdiction(@Body RequestBody route);

    // 员工权限修改
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("employee/updataEmpoyeeJurisdiction")
    Observable<BaseResultEntity<CommonResultBean>> updateEmployeeJurisdiction(@Body RequestBody route);

    // 添加员工
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("employee/addEmployee")
    Observable<BaseResultEntity<CommonResultBean>> addEmployee(@Body RequestBody route);

    /*================== 首页 ==================*/

    //店铺信息
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/selectStoreInfo")
    Observable<BaseResultEntity<StoreInfoResult>> selectStoreInfo(@Body RequestBody route);


    // 开始认证
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/storeAuthentication")
    Observable<BaseResultEntity<CommonResultBean>> storeAuthentication(@Body RequestBody route);

    // 绑定代理
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/bandAgent")
    Observable<BaseResultEntity<CommonResultBean>> bandAgent(@Body RequestBody route);

    // 身份再认证
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/updataStoreAuthentication")
    Observable<BaseResultEntity<CommonResultBean>> updateStoreAuthentication(@Body RequestBody route);

    // 扫码订单
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("order/getGoodsByUuidCode")
    Observable<BaseResultEntity<CommonResultBean>> getGoodsByUuidCode(@Body RequestBody route);

    // 收益首页
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/selectRevenueMoneyIndex")
    Observable<BaseResultEntity<TotalAmtResult>> selectRevenueMoneyIndex(@Body RequestBody route);

    // 佣金收益统计
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/selectCommissionMoneyIndex")
    Observable<BaseResultEntity<AmtCommissionResult>> selectCommissionMoneyIndex(@Body RequestBody route);

    // 更改店铺信息
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/storeEdit")
    Observable<BaseResultEntity<CommonResultBean>> editStore(@Body RequestBody route);

    // 获取小程序码
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("manage/getMiNiQRCode")
    Observable<BaseResultEntity<CommonResultBean>> getMiniQrCode(@Body RequestBody route);

    // 获取place列表
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("universal/placeList")
    Observable<BaseResultEntity<BannerResult>> getPlaceList(@Body RequestBody route);

    // 获取Icon列表
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("universal/iconList")
    Observable<BaseResultEntity<IconResult>> getIconList(@Body RequestBody route);

    // 获取版本号
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("version/getVersion")
    Observable<BaseResultEntity<VersionResult>> getVersion(@Body RequestBody route);




    /*================== 订单管理 ==================*/

    // 售后详情
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("order/selectAferSaleListDetail")
    Observable<BaseResultEntity<PostSaleDetaiBean>> selectAfterSaleListDetail(@Body RequestBody route);
    // 订单头信息
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("order/lineList")
    Observable<BaseResultEntity<OrderNewBean>> getLineList(@Body RequestBody route);

    // 订单头信息
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("order/lineDetail")
    Observable<BaseResultEntity<OrderDetailBean>> getLineDetail(@Body RequestBody route);

    // 订单物流
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("order/orderLogistics")
    Observable<BaseResultEntity<LogisticsResult>> getOrderLogistics(@Body RequestBody route);
    // 售后列表
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("order/selectAferSaleList")
    Observable<BaseResultEntity<PostSaleBean>> selectAfterSaleList(@Body RequestBody route);

    // 订单头信息
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("order/cityList")
    Observable<BaseResultEntity<OrderNewBean>> getCityList(@Body RequestBody route);

    // 订单头信息
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("order/cityDetail")
    Observable<BaseResultEntity<OrderOfflineDetailBean>> getCityDetail(@Body RequestBody route);

    // 订单发货
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("order/sendOrder")
    Observable<BaseResultEntity<CommonResultBean>> sendOrder(@Body RequestBody route);

    // 删除购物车订单
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("order/delectCartOrder")
    Observable<BaseResultEntity<ScanResult>> deleteCartOrder(@Body RequestBody route);

    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("order/orderRetreat")
    Observable<BaseResultEntity<CommonResultBean>> orderRetreat(@Body RequestBody route);

    // 订单确认售后同意或不同意
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("order/AferSaleAudit")
    Observable<BaseResultEntity<CommonResultBean>> afterSaleAudit(@Body RequestBody route);

    // 订单改价
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("order/upOrder")
    Observable<BaseResultEntity<CommonResultBean>> upOrder(@Body RequestBody route);

    /*================== 钱包收入 ==================*/

    // 获取提现明细
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/selectWithdrawPage")
    Observable<BaseResultEntity<DrawListResult>> selectWithdrawPage(@Body RequestBody route);

    // 获取钱包首页
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/selectMoneyHome")
    Observable<BaseResultEntity<WalletIndexResult>> selectMoneyHome(@Body RequestBody route);


    // 提现首页
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/withdrawHome")
    Observable<BaseResultEntity<MoneyDrawResult>> getWithdrawHome(@Body RequestBody route);

    // 绑定银行卡
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/saveStoreBankCard")
    Observable<BaseResultEntity<CommonResultBean>> saveStoreBankCard(@Body RequestBody route);

    // 银行卡列表
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/bangList")
    Observable<BaseResultEntity<BankListBean>> getBankList(@Body RequestBody route);

    /**
     * The path is sent exactly as written, with the capital A and the words run together in one
     * segment, so reaching the server route depends on that exact spelling. The response is parsed
     * into MoneyDrawResult, the same class getWithdrawHome uses, so any change to that class
     * affects how both responses are read.
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/AppauthorizedLogin")
    Observable<BaseResultEntity<MoneyDrawResult>> appAuthorizedLogin(@Body RequestBody route);

    // 钱包设置密码
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/setWithdrawPwd")
    Observable<BaseResultEntity<CommonResultBean>> setWithdrawPwd(@Body RequestBody route);

    // 钱包提现
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/balanceWith")
    Observable<BaseResultEntity<CommonResultBean>> balanceWith(@Body RequestBody route);

    // 解绑银行卡
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("/store/relieveBand")
    Observable<BaseResultEntity<CommonResultBean>> relieveBand(@Body RequestBody route);

    // 收款奖励
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/gatheringAward")
    Observable<BaseResultEntity<StoreRewardBean>> getGatheringAward(@Body RequestBody route);

    // 意见反馈
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/addFeedback")
    Observable<BaseResultEntity<CommonResultBean>> addFeedback(@Body RequestBody route);

    /*================== 营业相关 ==================*/

    // 商品详情
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/goodsDetail")
    Observable<BaseResultEntity<GoodsDetailResult>> getGoodsDetail(@Body RequestBody route);

    // 商品分类查找
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/classifyList")
    Observable<BaseResultEntity<CategoryResult>> getClassifyList(@Body RequestBody route);

    // 导航分类列表
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("common/selectNavigationList")
    Observable<BaseResultEntity<GoodsCategoryBean>> selectNavigationList(@Body RequestBody route);

    // 添加分组
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("/goods/addSpnor")
    Observable<BaseResultEntity<CommonResultBean>> addSpnor(@Body RequestBody route);

    // 修改分组
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/upClassify")
    Observable<BaseResultEntity<CommonResultBean>> upClassify(@Body RequestBody route);

    /**
     * The response is parsed into GoodsHubResult, the class selectStoreSpnorList also returns. On
     * the client side the two differ in path (goods/ here, mobilegoods/ there) and in the body the
     * caller supplies. A field added to or removed from GoodsHubResult must therefore fit both
     * responses.
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/spuList")
    Observable<BaseResultEntity<GoodsHubResult>> getSpuList(@Body RequestBody route);

    // 获取分组模板详情
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/spnorDetail")
    Observable<BaseResultEntity<GoodsDetailResult>> getSpnorDetail(@Body RequestBody route);

    // 删除店铺某个商品规格
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/deteleStoreSpnorById")
    Observable<BaseResultEntity<CommonResultBean>> deleteStoreSpnorById(@Body RequestBody route);

    // 店铺分类商品模板列表
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("mobilegoods/selectStoreSpnorList")
    Observable<BaseResultEntity<GoodsHubResult>> selectStoreSpnorList(@Body RequestBody route);

    // 保存分类
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/saveClassify")
    Observable<BaseResultEntity<CommonResultBean>> saveClassify(@Body RequestBody route);

    // 保存商品规格
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/saveGoodsSpec")
    Observable<BaseResultEntity<CommonResultBean>> saveGoodsSpec(@Body RequestBody route);

    // 店铺规格列表
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/findStoreSpnorSpecList")
    Observable<BaseResultEntity<GoodsSpecBean>> findStoreSpnorSpecList(@Body RequestBody route);

    // 查找规格
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/findDpSpec")
    Observable<BaseResultEntity<GoodsSpecBean>> findDpSpec(@Body RequestBody route);

    // 更新规格时间
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/upSpnorTime")
    Observable<BaseResultEntity<CommonResultBean>> updateSpnorTime(@Body RequestBody route);

    // 更新运费
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/updataPostage")
    Observable<BaseResultEntity<CommonResultBean>> updatePostage(@Body RequestBody route);

    // 查找规格详情
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/findDpSpecDetail")
    Observable<BaseResultEntity<GoodsSpecBean>> findDpSpecDetail(@Body RequestBody route);

    // 分组上架
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/spnorShelves")
    Observable<BaseResultEntity<CommonResultBean>> shelveSpnor(@Body RequestBody route);

    // 获取分类列表
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/categoryList")
    Observable<BaseResultEntity<GoodsCategoryListResult>> getCategoryList(@Body RequestBody route);

    // 删除商品草稿
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/deGoodsDraft")
    Observable<BaseResultEntity<CommonResultBean>> deleteGoodsDraft(@Body RequestBody route);

    // 获取审核失败商品信息
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/auditDetail")
    Observable<BaseResultEntity<GoodsAuditFailResult>> getAuditDetail(@Body RequestBody route);


    // 删除商品
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/delectGoods")
    Observable<BaseResultEntity<CommonResultBean>> deleteGoods(@Body RequestBody route);
    // 更改商品库存
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/updataGoodsStock")
    Observable<BaseResultEntity<CommonResultBean>> updateGoodsStock(@Body RequestBody route);

    // 保存商品详情
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/saveGoods")
    Observable<BaseResultEntity<CommonResultBean>> saveGoods(@Body RequestBody route);
    /*================== merchant商品相关 ==================*/

    // 所有规格的列表
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/goodsSpnorList")
    Observable<BaseResultEntity<GoodsLaunchListResult>> getGoodsSpnorList(@Body RequestBody route);

    // 获取运费模板
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/postageTemplate")
    Observable<BaseResultEntity<PostageNewBean>> getPostageTemplate(@Body RequestBody route);

    // 设置默认运费模板
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/setDefaultTemplate")
    Observable<BaseResultEntity<CommonResultBean>> setDefaultTemplate(@Body RequestBody route);

    /**
     * Calling this method sends nothing. The returned Observable is cold, so the request goes out
     * when it is subscribed to, and each further subscription sends it again. The response is
     * parsed into GoodsSizeListResult, which no other method in this interface returns.
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/sendGoodsDetail")
    Observable<BaseResultEntity<GoodsSizeListResult>> getSendGoodsDetail(@Body RequestBody route);

    /**
     * The Observable carries the plain body type rather than a Response wrapper. A non-2xx HTTP
     * status or a network failure therefore reaches the subscriber through onError, not as a
     * BaseResultEntity, and subscribers need an error handler. A successful payload is parsed into
     * ConductDetailBean, which no other method here returns.
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/sendCommissionGoodsDetail")
    Observable<BaseResultEntity<ConductDetailBean>> getSendCommissionGoodsDetail(@Body RequestBody route);
    /**
     * This is the only path under the csm/ segment. It has no leading slash, so, like the goods/
     * and store/ calls, it is appended to the base URL's path. Its result class
     * FindConductListBean is shared with getMerchantList below, so both responses are read into
     * the same shape.
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("csm/findCommission")
    Observable<BaseResultEntity<FindConductListBean>> findCommission(@Body RequestBody route);

    /**
     * This call targets a different route from findCommission but parses into the same
     * FindConductListBean. Changing that class changes how both responses are read. The two
     * requests are otherwise independent, and subscribing to one never sends the other.
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/merchantList")
    Observable<BaseResultEntity<FindConductListBean>> getMerchantList(@Body RequestBody route);

    /**
     * The response is parsed into GoodsConductBean, which no other method here returns. As with
     * every JSON call in this interface, the RequestBody is sent as given, so the field names the
     * route needs are set wherever the caller builds that body.
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/selectStoreCommission")
    Observable<BaseResultEntity<GoodsConductBean>> selectStoreCommission(@Body RequestBody route);

    /**
     * saveAgencyNew and saveAgency below are separate routes with separate methods, and invoking
     * one never sends the other. Both parse their response into CommonResultBean.
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/saveAgencyNew")
    Observable<BaseResultEntity<CommonResultBean>> saveAgencyNew(@Body RequestBody route);


    /**
     * This call differs from saveAgencyNew only in its path. Retrofit matches nothing by
     * similarity, so which of the two routes is hit depends entirely on which method the caller
     * invokes.
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/saveAgency")
    Observable<BaseResultEntity<CommonResultBean>> saveAgency(@Body RequestBody route);

    /**
     * Unlike the other paths, this one has no module segment, so it is appended directly to the
     * base URL's path. Its response is parsed into CommonResultBean, like the write-style calls,
     * not into a dedicated result class.
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("storeReceiptDetail")
    Observable<BaseResultEntity<CommonResultBean>> getStoreReceiptDetail(@Body RequestBody route);

    /*================== 商城购物相关 ==================*/

    // 添加购物车
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("scan/addShopingCar")
    Observable<BaseResultEntity<ScanResult>> addShoppingCar(@Body RequestBody route);

    // 店铺商品列表
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/storeGoodsList")
    Observable<BaseResultEntity<StoreGoodsHubResult>> getStoreGoodsList(@Body RequestBody route);

    // 购物车列表
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("scan/storeShopingList")
    Observable<BaseResultEntity<ScanResult>> storeShoppingList(@Body RequestBody route);


    // 加一
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("scan/addNumBer")
    Observable<BaseResultEntity<ScanResult>> addNumber(@Body RequestBody route);

    // 减一
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("scan/subShopingCar")
    Observable<BaseResultEntity<CommonResultBean>> subShoppingCar(@Body RequestBody route);

    // 店铺扫码
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("scan/storeScan")
    Observable<BaseResultEntity<ScanResult>> storeScan(@Body RequestBody route);
    // 扫码支付下单
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("scan/userScanPayUnify")
    Observable<BaseResultEntity<OrderTempResult>> userScanPay(@Body RequestBody route);

    // 获取扫描商家详情
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("scan/storeGoodsIndex")
    Observable<BaseResultEntity<StoreGoodsResult>> getStoreGoodsIndex(@Body RequestBody route);

    // 店铺其他商品
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/selectOtherGoodsBySid")
    Observable<BaseResultEntity<StoreGoodsResult>> selectOtherGoodsBySid(@Body RequestBody route);

    // 删除购物车
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("scan/deteleStoreShopingCar")
    Observable<BaseResultEntity<CommonResultBean>> deleteStoreShoppingCar(@Body RequestBody route);

    // 区域选择
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("common/selectAreaList")
    Observable<BaseResultEntity<LocalListBean>> selectAreaList(@Body RequestBody route);

    // 创建订单
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("order/createOrder")
    Observable<BaseResultEntity<OrderDetailResult>> createOrder(@Body RequestBody route);

    // 等待订单
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("order/wainOrder")
    Observable<BaseResultEntity<CommonResultBean>> waitOrder(@Body RequestBody route);

    /*================== 图片上传类 ==================*/

    // 商品图片上传
    @Multipart
    @POST("common/commomUploadFile")
    Observable<BaseResultEntity<FileResult>> uploadFile(@PartMap Map<String, RequestBody> param);


    // 上传单张图片
    @Multipart
    @POST("common/commomUploadSingleFile")
    Observable<BaseResultEntity<FileResult2>> uploadSingleFile(@PartMap Map<String, RequestBody> param);


}
