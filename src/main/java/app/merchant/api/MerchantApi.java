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

import e.a.l_2;

import i.b0;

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
    l_2<BaseResultEntity<CommonResultBean>> getQcloudSms(@Body b0 route);

    /*================== 登录注册 ==================*/
    // 登录
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/storeLogin")
    l_2<BaseResultEntity<UserInfoResultBean>> storeLogin(@Body b0 route);

    // 营收统计
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/selectRevenueStat")
    l_2<BaseResultEntity<AmtCommissionResult>> selectRevenueStat(@Body b0 route);

    // 注册
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/register")
    l_2<BaseResultEntity<CommonResultBean>> register(@Body b0 route);

    // 忘记密码
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/forgetStorePwd")
    l_2<BaseResultEntity<CommonResultBean>> forgetStorePwd(@Body b0 route);


    /*================== 员工相关 ==================*/

    //员工登录
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("employee/employeeLogin")
    l_2<BaseResultEntity<UserInfoResultBean>> employeeLogin(@Body b0 route);

    //员工管理首页
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("employee/employeeManager")
    l_2<BaseResultEntity<EmployeeManageBean>> employeeManager(@Body b0 route);

    //员工信息
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("employee/selectEmployeeInfo")
    l_2<BaseResultEntity<EmployeeInfoBean>> selectEmployeeInfo(@Body b0 route);

    //员工在线时间
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("employee/selectEmployeeOnline")
    l_2<BaseResultEntity<EmployeeTimeBean>> selectEmployeeOnline(@Body b0 route);

    // 忘记提现密码
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/forgetWithdrawPwd")
    l_2<BaseResultEntity<CommonResultBean>> forgetWithdrawPwd(@Body b0 route);


    // 重置提现密码
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/resetWithdrawPwd")
    l_2<BaseResultEntity<CommonResultBean>> resetWithdrawPwd(@Body b0 route);


    // 员工权限查询
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("employee/selectEmpoyeeJurisdiction")
    l_2<BaseResultEntity<List<LimitsResult>>> selectEmployeeJurisdiction(@Body b0 route);

    // 员工权限修改
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("employee/updataEmpoyeeJurisdiction")
    l_2<BaseResultEntity<CommonResultBean>> updateEmployeeJurisdiction(@Body b0 route);

    // 添加员工
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("employee/addEmployee")
    l_2<BaseResultEntity<CommonResultBean>> addEmployee(@Body b0 route);

    /*================== 首页 ==================*/

    //店铺信息
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/selectStoreInfo")
    l_2<BaseResultEntity<StoreInfoResult>> selectStoreInfo(@Body b0 route);


    // 开始认证
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/storeAuthentication")
    l_2<BaseResultEntity<CommonResultBean>> storeAuthentication(@Body b0 route);

    // 绑定代理
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/bandAgent")
    l_2<BaseResultEntity<CommonResultBean>> bandAgent(@Body b0 route);

    // 身份再认证
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/updataStoreAuthentication")
    l_2<BaseResultEntity<CommonResultBean>> updateStoreAuthentication(@Body b0 route);

    // 扫码订单
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("order/getGoodsByUuidCode")
    l_2<BaseResultEntity<CommonResultBean>> getGoodsByUuidCode(@Body b0 route);

    // 收益首页
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/selectRevenueMoneyIndex")
    l_2<BaseResultEntity<TotalAmtResult>> selectRevenueMoneyIndex(@Body b0 route);

    // 佣金收益统计
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/selectCommissionMoneyIndex")
    l_2<BaseResultEntity<AmtCommissionResult>> selectCommissionMoneyIndex(@Body b0 route);

    // 更改店铺信息
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/storeEdit")
    l_2<BaseResultEntity<CommonResultBean>> editStore(@Body b0 route);

    // 获取小程序码
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("manage/getMiNiQRCode")
    l_2<BaseResultEntity<CommonResultBean>> getMiniQrCode(@Body b0 route);

    // 获取place列表
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("universal/placeList")
    l_2<BaseResultEntity<BannerResult>> getPlaceList(@Body b0 route);

    // 获取Icon列表
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("universal/iconList")
    l_2<BaseResultEntity<IconResult>> getIconList(@Body b0 route);

    // 获取版本号
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("version/getVersion")
    l_2<BaseResultEntity<VersionResult>> getVersion(@Body b0 route);




    /*================== 订单管理 ==================*/

    // 售后详情
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("order/selectAferSaleListDetail")
    l_2<BaseResultEntity<PostSaleDetaiBean>> selectAfterSaleListDetail(@Body b0 route);
    // 订单头信息
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("order/lineList")
    l_2<BaseResultEntity<OrderNewBean>> getLineList(@Body b0 route);

    // 订单头信息
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("order/lineDetail")
    l_2<BaseResultEntity<OrderDetailBean>> getLineDetail(@Body b0 route);

    // 订单物流
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("order/orderLogistics")
    l_2<BaseResultEntity<LogisticsResult>> getOrderLogistics(@Body b0 route);
    // 售后列表
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("order/selectAferSaleList")
    l_2<BaseResultEntity<PostSaleBean>> selectAfterSaleList(@Body b0 route);

    // 订单头信息
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("order/cityList")
    l_2<BaseResultEntity<OrderNewBean>> getCityList(@Body b0 route);

    // 订单头信息
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("order/cityDetail")
    l_2<BaseResultEntity<OrderOfflineDetailBean>> getCityDetail(@Body b0 route);

    // 订单发货
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("order/sendOrder")
    l_2<BaseResultEntity<CommonResultBean>> sendOrder(@Body b0 route);

    // 删除购物车订单
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("order/delectCartOrder")
    l_2<BaseResultEntity<ScanResult>> deleteCartOrder(@Body b0 route);

    /**
     * No source comment names this call. It posts to order/orderRetreat, and the reply is only the
     * shared CommonResultBean, so it carries no order data back.
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("order/orderRetreat")
    l_2<BaseResultEntity<CommonResultBean>> orderRetreat(@Body b0 route);

    // 订单确认售后同意或不同意
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("order/AferSaleAudit")
    l_2<BaseResultEntity<CommonResultBean>> afterSaleAudit(@Body b0 route);

    // 订单改价
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("order/upOrder")
    l_2<BaseResultEntity<CommonResultBean>> upOrder(@Body b0 route);

    /*================== 钱包收入 ==================*/

    // 获取提现明细
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/selectWithdrawPage")
    l_2<BaseResultEntity<DrawListResult>> selectWithdrawPage(@Body b0 route);

    // 获取钱包首页
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/selectMoneyHome")
    l_2<BaseResultEntity<WalletIndexResult>> selectMoneyHome(@Body b0 route);


    // 提现首页
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/withdrawHome")
    l_2<BaseResultEntity<MoneyDrawResult>> getWithdrawHome(@Body b0 route);

    // 绑定银行卡
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/saveStoreBankCard")
    l_2<BaseResultEntity<CommonResultBean>> saveStoreBankCard(@Body b0 route);

    // 银行卡列表
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/bangList")
    l_2<BaseResultEntity<BankListBean>> getBankList(@Body b0 route);

    /**
     * The path keeps the server's spelling "AppauthorizedLogin". URL paths are case-sensitive, so
     * it must not be recased to match the method name. The reply reuses MoneyDrawResult, the same
     * type as getWithdrawHome.
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/AppauthorizedLogin")
    l_2<BaseResultEntity<MoneyDrawResult>> appAuthorizedLogin(@Body b0 route);

    // 钱包设置密码
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/setWithdrawPwd")
    l_2<BaseResultEntity<CommonResultBean>> setWithdrawPwd(@Body b0 route);

    // 钱包提现
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/balanceWith")
    l_2<BaseResultEntity<CommonResultBean>> balanceWith(@Body b0 route);

    // 解绑银行卡
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("/store/relieveBand")
    l_2<BaseResultEntity<CommonResultBean>> relieveBand(@Body b0 route);

    // 收款奖励
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/gatheringAward")
    l_2<BaseResultEntity<StoreRewardBean>> getGatheringAward(@Body b0 route);

    // 意见反馈
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/addFeedback")
    l_2<BaseResultEntity<CommonResultBean>> addFeedback(@Body b0 route);

    /*================== 营业相关 ==================*/

    // 商品详情
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/goodsDetail")
    l_2<BaseResultEntity<GoodsDetailResult>> getGoodsDetail(@Body b0 route);

    // 商品分类查找
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/classifyList")
    l_2<BaseResultEntity<CategoryResult>> getClassifyList(@Body b0 route);

    // 导航分类列表
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("common/selectNavigationList")
    l_2<BaseResultEntity<GoodsCategoryBean>> selectNavigationList(@Body b0 route);

    // 添加分组
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("/goods/addSpnor")
    l_2<BaseResultEntity<CommonResultBean>> addSpnor(@Body b0 route);

    // 修改分组
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/upClassify")
    l_2<BaseResultEntity<CommonResultBean>> upClassify(@Body b0 route);

    /**
     * This returns the same GoodsHubResult reply as selectStoreSpnorList, but that one lives under
     * "mobilegoods/" while this one is under "goods/". The shared type means both replies are
     * parsed into one shape.
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/spuList")
    l_2<BaseResultEntity<GoodsHubResult>> getSpuList(@Body b0 route);

    // 获取分组模板详情
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/spnorDetail")
    l_2<BaseResultEntity<GoodsDetailResult>> getSpnorDetail(@Body b0 route);

    // 删除店铺某个商品规格
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/deteleStoreSpnorById")
    l_2<BaseResultEntity<CommonResultBean>> deleteStoreSpnorById(@Body b0 route);

    // 店铺分类商品模板列表
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("mobilegoods/selectStoreSpnorList")
    l_2<BaseResultEntity<GoodsHubResult>> selectStoreSpnorList(@Body b0 route);

    // 保存分类
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/saveClassify")
    l_2<BaseResultEntity<CommonResultBean>> saveClassify(@Body b0 route);

    // 保存商品规格
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/saveGoodsSpec")
    l_2<BaseResultEntity<CommonResultBean>> saveGoodsSpec(@Body b0 route);

    // 店铺规格列表
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/findStoreSpnorSpecList")
    l_2<BaseResultEntity<GoodsSpecBean>> findStoreSpnorSpecList(@Body b0 route);

    // 查找规格
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/findDpSpec")
    l_2<BaseResultEntity<GoodsSpecBean>> findDpSpec(@Body b0 route);

    // 更新规格时间
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/upSpnorTime")
    l_2<BaseResultEntity<CommonResultBean>> updateSpnorTime(@Body b0 route);

    // 更新运费
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/updataPostage")
    l_2<BaseResultEntity<CommonResultBean>> updatePostage(@Body b0 route);

    // 查找规格详情
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/findDpSpecDetail")
    l_2<BaseResultEntity<GoodsSpecBean>> findDpSpecDetail(@Body b0 route);

    // 分组上架
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/spnorShelves")
    l_2<BaseResultEntity<CommonResultBean>> shelveSpnor(@Body b0 route);

    // 获取分类列表
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/categoryList")
    l_2<BaseResultEntity<GoodsCategoryListResult>> getCategoryList(@Body b0 route);

    // 删除商品草稿
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/deGoodsDraft")
    l_2<BaseResultEntity<CommonResultBean>> deleteGoodsDraft(@Body b0 route);

    // 获取审核失败商品信息
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/auditDetail")
    l_2<BaseResultEntity<GoodsAuditFailResult>> getAuditDetail(@Body b0 route);


    // 删除商品
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/delectGoods")
    l_2<BaseResultEntity<CommonResultBean>> deleteGoods(@Body b0 route);
    // 更改商品库存
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/updataGoodsStock")
    l_2<BaseResultEntity<CommonResultBean>> updateGoodsStock(@Body b0 route);

    // 保存商品详情
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/saveGoods")
    l_2<BaseResultEntity<CommonResultBean>> saveGoods(@Body b0 route);
    /*================== merchant商品相关 ==================*/

    // 所有规格的列表
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/goodsSpnorList")
    l_2<BaseResultEntity<GoodsLaunchListResult>> getGoodsSpnorList(@Body b0 route);

    // 获取运费模板
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/postageTemplate")
    l_2<BaseResultEntity<PostageNewBean>> getPostageTemplate(@Body b0 route);

    // 设置默认运费模板
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/setDefaultTemplate")
    l_2<BaseResultEntity<CommonResultBean>> setDefaultTemplate(@Body b0 route);

    /**
     * The reply type is GoodsSizeListResult, not the ConductDetailBean of the commission variant
     * below, so the two replies are not interchangeable.
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/sendGoodsDetail")
    l_2<BaseResultEntity<GoodsSizeListResult>> getSendGoodsDetail(@Body b0 route);

    /**
     * This is the commission counterpart of goods/sendGoodsDetail, with its own reply type,
     * ConductDetailBean.
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/sendCommissionGoodsDetail")
    l_2<BaseResultEntity<ConductDetailBean>> getSendCommissionGoodsDetail(@Body b0 route);
    /**
     * This is the only endpoint under "csm/". It shares FindConductListBean with
     * goods/merchantList, so both lists parse into the same shape.
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("csm/findCommission")
    l_2<BaseResultEntity<FindConductListBean>> findCommission(@Body b0 route);

    /**
     * Same reply type as csm/findCommission above, though the path is under "goods/".
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/merchantList")
    l_2<BaseResultEntity<FindConductListBean>> getMerchantList(@Body b0 route);

    /**
     * GoodsConductBean reply; no other call in this interface returns this type.
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/selectStoreCommission")
    l_2<BaseResultEntity<GoodsConductBean>> selectStoreCommission(@Body b0 route);

    /**
     * This is a separate endpoint from goods/saveAgency below. Both answer with CommonResultBean,
     * so the reply alone does not show which path was hit.
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/saveAgencyNew")
    l_2<BaseResultEntity<CommonResultBean>> saveAgencyNew(@Body b0 route);


    /**
     * This sits beside saveAgencyNew, and each posts to its own path. The request body for either
     * one is built entirely by the caller.
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/saveAgency")
    l_2<BaseResultEntity<CommonResultBean>> saveAgency(@Body b0 route);

    /**
     * The path has no folder prefix, so it resolves directly under the base URL, not under store/
     * or goods/. The reply is only CommonResultBean.
     */
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("storeReceiptDetail")
    l_2<BaseResultEntity<CommonResultBean>> getStoreReceiptDetail(@Body b0 route);

    /*================== 商城购物相关 ==================*/

    // 添加购物车
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("scan/addShopingCar")
    l_2<BaseResultEntity<ScanResult>> addShoppingCar(@Body b0 route);

    // 店铺商品列表
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("goods/storeGoodsList")
    l_2<BaseResultEntity<StoreGoodsHubResult>> getStoreGoodsList(@Body b0 route);

    // 购物车列表
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("scan/storeShopingList")
    l_2<BaseResultEntity<ScanResult>> storeShoppingList(@Body b0 route);


    // 加一
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("scan/addNumBer")
    l_2<BaseResultEntity<ScanResult>> addNumber(@Body b0 route);

    // 减一
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("scan/subShopingCar")
    l_2<BaseResultEntity<CommonResultBean>> subShoppingCar(@Body b0 route);

    // 店铺扫码
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("scan/storeScan")
    l_2<BaseResultEntity<ScanResult>> storeScan(@Body b0 route);
    // 扫码支付下单
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("scan/userScanPayUnify")
    l_2<BaseResultEntity<OrderTempResult>> userScanPay(@Body b0 route);

    // 获取扫描商家详情
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("scan/storeGoodsIndex")
    l_2<BaseResultEntity<StoreGoodsResult>> getStoreGoodsIndex(@Body b0 route);

    // 店铺其他商品
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("store/selectOtherGoodsBySid")
    l_2<BaseResultEntity<StoreGoodsResult>> selectOtherGoodsBySid(@Body b0 route);

    // 删除购物车
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("scan/deteleStoreShopingCar")
    l_2<BaseResultEntity<CommonResultBean>> deleteStoreShoppingCar(@Body b0 route);

    // 区域选择
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("common/selectAreaList")
    l_2<BaseResultEntity<LocalListBean>> selectAreaList(@Body b0 route);

    // 创建订单
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("order/createOrder")
    l_2<BaseResultEntity<OrderDetailResult>> createOrder(@Body b0 route);

    // 等待订单
    @Headers({"Content-Type:application/json;charset=UTF-8"})
    @POST("order/wainOrder")
    l_2<BaseResultEntity<CommonResultBean>> waitOrder(@Body b0 route);

    /*================== 图片上传类 ==================*/

    // 商品图片上传
    @Multipart
    @POST("common/commomUploadFile")
    l_2<BaseResultEntity<FileResult>> uploadFile(@PartMap Map<String, b0> param);


    // 上传单张图片
    @Multipart
    @POST("common/commomUploadSingleFile")
    l_2<BaseResultEntity<FileResult2>> uploadSingleFile(@PartMap Map<String, b0> param);


}
