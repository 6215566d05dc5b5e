// Stand-in for the platform server's wallet endpoints (part of the PlatformServer stand-in): balances and
// deals, revenue and commission statistics, collection rewards, bank cards, the withdrawal password,
// WeChat binding and withdrawals. WeChat's sign-in (the auth code it hands the app) is stood in by
// State.wechatAuthCode.
package stub.platform;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import okhttp3.mockwebserver.RecordedRequest;

import static stub.platform.PlatformServer.text;

/**
 * The wallet jobs' requests, checked against the stores' wallets and answered from them. Reply shapes are
 * the app's beans: WalletIndexResult, AmtCommissionResult, TotalAmtResult, StoreRewardBean, MoneyDrawResult,
 * BankListBean, CommonResultBean and DrawListResult. Amounts are yuan with two decimals ("12.50").
 */
public class WalletRoutes {
    private static final int PAGE_SIZE = 10;

    private final PlatformState state;
    private final State wallets;

    public WalletRoutes(PlatformState state) {
        this.state = state;
        this.wallets = new State(state);
        state.putArea(State.class, wallets);
    }

    public void register(PlatformServer server) {
        server.post("/store/selectMoneyHome", this::walletIndex);
        server.post("/store/selectRevenueStat", this::revenueStat);
        server.post("/store/selectRevenueMoneyIndex", this::revenueIndex);
        server.post("/store/selectCommissionMoneyIndex", this::commissionIndex);
        server.post("/store/gatheringAward", this::rewards);
        server.post("/store/withdrawHome", this::withdrawHome);
        server.post("/store/AppauthorizedLogin", this::bindWechat);
        server.post("/store/bangList", this::bankList);
        server.post("/store/saveStoreBankCard", this::bindBank);
        server.post("/store/relieveBand", this::unbindBank);
        server.post("/store/setWithdrawPwd", this::setPwd);
        server.post("/store/resetWithdrawPwd", this::resetPwd);
        server.post("/store/forgetWithdrawPwd", this::forgetPwd);
        server.post("/store/balanceWith", this::withdraw);
        server.post("/store/selectWithdrawPage", this::withdrawList);
    }

    /** An income (or expense) of a store's wallet: a sale, a commission, a credited reward, a withdrawal. */
    static class Deal {
        String id;
        int type;
        boolean expense;
        BigDecimal amount;
        String title;
        String imageUrl;
        String createTime;
    }

    static class Withdrawal {
        int type;
        BigDecimal amount;
        String nickName;
        String bankNumber;
        String createTime;
        /** False until the platform has paid it out (State.settleWithdrawals). */
        boolean paid;
    }

    static class Reward {
        String userName;
        String imgUrl;
        int payType;
        BigDecimal price;
        BigDecimal award;
        String createTime;
        /** False until credited to the balance (State.assignRewards). */
        boolean assigned;
    }

    static class Card {
        String id;
        String number;
        String bankName;
    }

    static class Wallet {
        BigDecimal balance = BigDecimal.ZERO;
        String pwd;
        String wechatOpenId;
        String wechatNick;
        /** The card number that passed step 1 of binding, awaiting step 2. */
        String checkedCard;
        final List<Card> cards = new ArrayList<>();
        final List<Deal> deals = new ArrayList<>();
        final List<Withdrawal> withdrawals = new ArrayList<>();
        final List<Reward> rewards = new ArrayList<>();

        boolean withdrawing() {
            for (Withdrawal w : withdrawals) {
                if (!w.paid) {
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * The stores' wallets, reached by the other areas and by tests through
     * {@code state.area(WalletRoutes.State.class)}. Every method holds the PlatformState lock.
     */
    public static class State {
        /** Deal types (the revenue list's "type"): counter payments, goods sales, consignment commission,
         * credited collection rewards; withdrawals are expenses. */
        public static final int TYPE_COLLECT = 1;
        public static final int TYPE_GOODS = 2;
        public static final int TYPE_COMMISSION = 3;
        public static final int TYPE_REWARD = 4;
        public static final int TYPE_WITHDRAW = 5;
        static final String[] TYPE_NAMES = {"", "收款收入", "商品收入", "代售佣金", "收款奖励", "提现"};

        private final PlatformState platform;
        private final Map<String, Wallet> wallets = new HashMap<>();
        /** WeChat auth codes not yet used: code -> {openId, nickName}. */
        private final Map<String, String[]> wechatCodes = new HashMap<>();

        State(PlatformState platform) {
            this.platform = platform;
        }

        /** A counter payment of amount yuan to the store: raises its balance; returns the deal's id. */
        public String recordIncome(String storeId, BigDecimal amount, String title) {
            return recordDeal(storeId, TYPE_COLLECT, false, amount, title, null);
        }

        /** Any deal of a TYPE_*: an income raises the balance, an expense lowers it; returns the deal's id. */
        public String recordDeal(String storeId, int type, boolean expense, BigDecimal amount, String title,
                                 String imageUrl) {
            synchronized (platform) {
                Wallet wallet = wallet(storeId);
                if (wallet == null || type < TYPE_COLLECT || type > TYPE_WITHDRAW || amount.signum() <= 0
                        || expense && amount.compareTo(wallet.balance) > 0) {
                    throw new IllegalArgumentException("no such store, type, or amount: " + storeId + " " + amount);
                }
                return add(wallet, type, expense, amount, title, imageUrl).id;
            }
        }

        /** The store's balance (what it may withdraw), or null for an unknown store. */
        public BigDecimal balance(String storeId) {
            synchronized (platform) {
                Wallet wallet = wallet(storeId);
                return wallet == null ? null : wallet.balance;
            }
        }

        /** A card the store has bound (number: 16 to 19 digits); returns the card's id. */
        public String bindCard(String storeId, String number, String bankName) {
            synchronized (platform) {
                Card card = new Card();
                card.id = platform.nextId();
                card.number = number;
                card.bankName = bankName;
                wallet(storeId).cards.add(card);
                return card.id;
            }
        }

        /** The numbers of the store's bound cards. */
        public List<String> cards(String storeId) {
            synchronized (platform) {
                List<String> numbers = new ArrayList<>();
                for (Card card : wallet(storeId).cards) {
                    numbers.add(card.number);
                }
                return numbers;
            }
        }

        /** The store's withdrawal password (null: not set); setWithdrawPwd sets it. */
        public String withdrawPwd(String storeId) {
            synchronized (platform) {
                return wallet(storeId).pwd;
            }
        }

        public void setWithdrawPwd(String storeId, String pwd) {
            synchronized (platform) {
                wallet(storeId).pwd = pwd;
            }
        }

        /** The nickname of the WeChat user bound for withdrawals, or null. */
        public String wechatNick(String storeId) {
            synchronized (platform) {
                return wallet(storeId).wechatNick;
            }
        }

        /** WeChat's side of the sign-in: the one-time code WeChat hands the app once the user consents. */
        public String wechatAuthCode(String openId, String nickName) {
            synchronized (platform) {
                String code = "wx" + platform.nextId();
                wechatCodes.put(code, new String[]{openId, nickName});
                return code;
            }
        }

        /** A collection reward (for a buyer's payment of price yuan) awaiting assignment. */
        public void addReward(String storeId, String userName, String imgUrl, int payType, BigDecimal price,
                              BigDecimal award) {
            synchronized (platform) {
                Wallet wallet = wallet(storeId);
                if (wallet == null || award.signum() <= 0) {
                    throw new IllegalArgumentException("no such store or award: " + storeId + " " + award);
                }
                Reward reward = new Reward();
                reward.userName = userName;
                reward.imgUrl = imgUrl;
                reward.payType = payType;
                reward.price = price;
                reward.award = award;
                reward.createTime = PlatformState.now();
                wallet.rewards.add(reward);
            }
        }

        /** The platform assigns the store's waiting rewards: credits them to the balance; returns the sum. */
        public BigDecimal assignRewards(String storeId) {
            synchronized (platform) {
                Wallet wallet = wallet(storeId);
                BigDecimal sum = BigDecimal.ZERO;
                for (Reward reward : wallet == null ? new ArrayList<Reward>() : wallet.rewards) {
                    if (!reward.assigned) {
                        reward.assigned = true;
                        sum = sum.add(reward.award);
                    }
                }
                if (sum.signum() > 0) {
                    add(wallet, TYPE_REWARD, false, sum, TYPE_NAMES[TYPE_REWARD], null);
                }
                return sum;
            }
        }

        /** The platform pays out the store's withdrawals in progress; returns how many. */
        public int settleWithdrawals(String storeId) {
            synchronized (platform) {
                Wallet wallet = wallet(storeId);
                int paid = 0;
                for (Withdrawal w : wallet == null ? new ArrayList<Withdrawal>() : wallet.withdrawals) {
                    if (!w.paid) {
                        w.paid = true;
                        paid++;
                    }
                }
                return paid;
            }
        }

        Wallet wallet(String storeId) {
            if (platform.stores.get(storeId) == null) {
                return null;
            }
            Wallet wallet = wallets.get(storeId);
            if (wallet == null) {
                wallet = new Wallet();
                wallets.put(storeId, wallet);
            }
            return wallet;
        }

        Deal add(Wallet wallet, int type, boolean expense, BigDecimal amount, String title, String imageUrl) {
            Deal deal = new Deal();
            deal.id = platform.nextId();
            deal.type = type;
            deal.expense = expense;
            deal.amount = amount;
            deal.title = title;
            deal.imageUrl = imageUrl;
            deal.createTime = PlatformState.now();
            wallet.deals.add(deal);
            wallet.balance = expense ? wallet.balance.subtract(amount) : wallet.balance.add(amount);
            return deal;
        }

        /** A withdrawal of amount yuan to the store's bound card cardId, in progress until settleWithdrawals. */
        public void recordWithdrawal(String storeId, BigDecimal amount, String cardId) {
            synchronized (platform) {
                Wallet wallet = wallet(storeId);
                Withdrawal withdrawal = new Withdrawal();
                withdrawal.type = 3;
                withdrawal.bankNumber = mask(card(wallet, cardId).number);
                withdraw(storeId, wallet, withdrawal, amount);
            }
        }

        /** Records the withdrawal (type and payee set) with its expense deal, which lowers the balance. */
        void withdraw(String storeId, Wallet wallet, Withdrawal withdrawal, BigDecimal amount) {
            withdrawal.amount = amount;
            withdrawal.createTime = PlatformState.now();
            wallet.withdrawals.add(withdrawal);
            String title = withdrawal.type == 1 ? "提现到微信" + withdrawal.nickName
                    : "提现到银行卡尾号" + withdrawal.bankNumber.substring(withdrawal.bankNumber.length() - 4);
            add(wallet, TYPE_WITHDRAW, true, amount, title, platform.stores.get(storeId).storeLogo);
        }

        /** {openId, nickName} of an unused code, which it uses up; null if unknown. */
        String[] useWechatCode(String code) {
            return wechatCodes.remove(code);
        }
    }

    /*================== balances, deals and statistics ==================*/

    /** {storeId, pageNumber, date (yyyy-MM), status}: status 0 income, 1 expense, 2 both, for today's
     * figure and the deal list of the month. */
    private JsonElement walletIndex(JsonObject body, RecordedRequest request) {
        String storeId = text(body, "storeId");
        Wallet wallet = wallet(storeId);
        String status = text(body, "status");
        Predicate<Deal> kind;
        if ("0".equals(status)) {
            kind = d -> !d.expense;
        } else if ("1".equals(status)) {
            kind = d -> d.expense;
        } else if ("2".equals(status)) {
            kind = d -> true;
        } else {
            throw new PlatformServer.Refusal("类型错误");
        }
        List<Deal> today = deals(wallet, PlatformState.now().substring(0, 10), kind);
        JsonObject data = new JsonObject();
        data.addProperty("id", storeId);
        data.addProperty("status", status);
        data.addProperty("incomeToDay", money(sum(today)));
        data.addProperty("dealNumber", today.size());
        data.addProperty("incometotalAmount", money(sum(deals(wallet, "", d -> !d.expense))));
        data.addProperty("platformCommission", money(sum(deals(wallet, "", d -> !d.expense && d.type == State.TYPE_COMMISSION))));
        data.addProperty("usableIncome", money(wallet.balance));
        data.addProperty("setPwd", wallet.pwd != null);
        data.add("dealList", page(dealList(storeId, deals(wallet, date(body, "date"), kind)), body, data));
        return data;
    }

    /** {storeId, pageNumber, date (a day or a month)}: every deal of the period with its income and expense. */
    private JsonElement revenueStat(JsonObject body, RecordedRequest request) {
        String storeId = text(body, "storeId");
        Wallet wallet = wallet(storeId);
        List<Deal> deals = deals(wallet, date(body, "date"), d -> true);
        return amtResult(storeId, deals, body);
    }

    /** {storeId, pageNumber, date}: the commission deals (consignment), in the period ("" all). */
    private JsonElement commissionIndex(JsonObject body, RecordedRequest request) {
        String storeId = text(body, "storeId");
        Wallet wallet = wallet(storeId);
        return amtResult(storeId, deals(wallet, date(body, "date"), d -> d.type == State.TYPE_COMMISSION), body);
    }

    /** AmtCommissionResult: the deals paged, income and expense of them all, platformCommission the
     * commission income among them. */
    private JsonObject amtResult(String storeId, List<Deal> deals, JsonObject body) {
        JsonObject data = new JsonObject();
        data.addProperty("incomeAmount", money(sum(filter(deals, d -> !d.expense))));
        data.addProperty("disburseAmount", money(sum(filter(deals, d -> d.expense))));
        data.addProperty("platformCommission", money(sum(filter(deals, d -> !d.expense && d.type == State.TYPE_COMMISSION))));
        data.add("dealList", page(dealList(storeId, deals), body, data));
        return data;
    }

    /** {storeId, status, type, pageNumber, date (a day, "" all)}: revenue = income deals; status 0 all,
     * 1 the store's own income, 2 consignment income; type 0 all or one TYPE_*. list: a total per type. */
    private JsonElement revenueIndex(JsonObject body, RecordedRequest request) {
        String storeId = text(body, "storeId");
        Wallet wallet = wallet(storeId);
        String status = text(body, "status");
        if (!status.matches("[012]")) {
            throw new PlatformServer.Refusal("类型错误");
        }
        String typeText = text(body, "type");
        if (!typeText.matches("[0-4]?")) {
            throw new PlatformServer.Refusal("类型错误");
        }
        int type = typeText.isEmpty() ? 0 : Integer.parseInt(typeText);
        Predicate<Integer> ofStatus = t -> "0".equals(status) || "1".equals(status) == (t != State.TYPE_COMMISSION);
        List<Deal> revenue = deals(wallet, date(body, "date"), d -> !d.expense && ofStatus.test(d.type));
        JsonArray totals = new JsonArray();
        for (int t = State.TYPE_COLLECT; t <= State.TYPE_REWARD; t++) {
            final int rowType = t;
            if (ofStatus.test(t)) {
                JsonObject row = new JsonObject();
                row.addProperty("type", t);
                row.addProperty("name", State.TYPE_NAMES[t]);
                row.addProperty("money", money(sum(filter(revenue, d -> d.type == rowType))));
                totals.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("status", status);
        data.add("list", totals);
        data.add("dealList", page(dealList(storeId, filter(revenue, d -> type == 0 || d.type == type)), body, data));
        return data;
    }

    /** {time (a day, "" all), sid, pageNumber}: the collection rewards, with today's, the total, the
     * balance and the rewards not yet assigned. */
    private JsonElement rewards(JsonObject body, RecordedRequest request) {
        Wallet wallet = wallet(text(body, "sid"));
        String today = PlatformState.now().substring(0, 10);
        String time = date(body, "time");
        BigDecimal todayAward = BigDecimal.ZERO;
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal waiting = BigDecimal.ZERO;
        List<JsonObject> rows = new ArrayList<>();
        for (int i = wallet.rewards.size() - 1; i >= 0; i--) {
            Reward reward = wallet.rewards.get(i);
            total = total.add(reward.award);
            todayAward = reward.createTime.startsWith(today) ? todayAward.add(reward.award) : todayAward;
            waiting = reward.assigned ? waiting : waiting.add(reward.award);
            if (reward.createTime.startsWith(time)) {
                JsonObject row = new JsonObject();
                row.addProperty("userName", reward.userName);
                row.addProperty("imgUrl", reward.imgUrl);
                row.addProperty("payType", reward.payType);
                row.addProperty("price", money(reward.price));
                row.addProperty("awardPrice", money(reward.award));
                row.addProperty("createTime", reward.createTime);
                rows.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.addProperty("todayAward", money(todayAward));
        data.addProperty("leijiAward", money(total));
        data.addProperty("balanceAccount", money(wallet.balance));
        data.addProperty("assignAccount", money(waiting));
        data.add("bean", page(rows, body, data));
        return data;
    }

    /*================== withdrawing ==================*/

    /** {storeId}: MoneyDrawResult. */
    private JsonElement withdrawHome(JsonObject body, RecordedRequest request) {
        return drawResult(wallet(text(body, "storeId")));
    }

    /** {code, sid}: exchanges WeChat's auth code for the user and binds it for withdrawals. */
    private JsonElement bindWechat(JsonObject body, RecordedRequest request) {
        String storeId = text(body, "sid");
        Wallet wallet = wallet(storeId);
        String[] user = wallets.useWechatCode(text(body, "code"));
        if (user == null) {
            throw new PlatformServer.Refusal("微信授权已失效，请重新授权");
        }
        for (Map.Entry<String, Wallet> other : wallets.wallets.entrySet()) {
            if (!other.getKey().equals(storeId) && user[0].equals(other.getValue().wechatOpenId)) {
                throw new PlatformServer.Refusal("该微信已绑定其他店铺");
            }
        }
        wallet.wechatOpenId = user[0];
        wallet.wechatNick = user[1];
        return drawResult(wallet);
    }

    private static JsonObject drawResult(Wallet wallet) {
        JsonObject data = new JsonObject();
        data.addProperty("resultPrice", money(wallet.balance));
        data.addProperty("band", wallet.wechatOpenId != null);
        data.addProperty("isDrawal", !wallet.cards.isEmpty());
        data.addProperty("isPwd", wallet.pwd != null);
        data.addProperty("isWithdrawal", !wallet.withdrawing());
        if (wallet.wechatOpenId != null) {
            JsonObject user = new JsonObject();
            user.addProperty("nikeName", wallet.wechatNick);
            data.add("userInfo", user);
        }
        return data;
    }

    /** {id, pwd, balance, phone, bankId, type}: type 1 to the bound WeChat, 3 to a bound card (bankId); the
     * phone is the store's, which must have got an SMS code. Lowers the balance and adds a record. */
    private JsonElement withdraw(JsonObject body, RecordedRequest request) {
        String storeId = text(body, "id");
        Wallet wallet = wallet(storeId);
        BigDecimal amount;
        try {
            amount = new BigDecimal(text(body, "balance"));
        } catch (NumberFormatException e) {
            amount = BigDecimal.ZERO;
        }
        if (amount.signum() <= 0 || amount.scale() > 2) {
            throw new PlatformServer.Refusal("请输入正确的提现金额");
        }
        if (amount.compareTo(wallet.balance) > 0) {
            throw new PlatformServer.Refusal("提现金额超出可提现余额");
        }
        if (wallet.withdrawing()) {
            throw new PlatformServer.Refusal("当前有提现进行中");
        }
        Withdrawal withdrawal = new Withdrawal();
        String type = text(body, "type");
        if ("1".equals(type)) {
            if (wallet.wechatOpenId == null) {
                throw new PlatformServer.Refusal("请先绑定微信");
            }
            withdrawal.type = 1;
            withdrawal.nickName = wallet.wechatNick;
        } else if ("3".equals(type)) {
            Card card = card(wallet, text(body, "bankId"));
            if (card == null) {
                throw new PlatformServer.Refusal("请选择银行卡");
            }
            withdrawal.type = 3;
            withdrawal.bankNumber = mask(card.number);
        } else {
            throw new PlatformServer.Refusal("暂未开放该提现方式");
        }
        if (wallet.pwd == null) {
            throw new PlatformServer.Refusal("请先设置提现密码");
        }
        if (!wallet.pwd.equals(text(body, "pwd"))) {
            throw new PlatformServer.Refusal("提现密码错误");
        }
        String phone = storePhone(body, storeId);
        wallets.withdraw(storeId, wallet, withdrawal, amount);
        state.smsUsed(phone);
        return new JsonObject();
    }

    /** {storeId, pageNumber, date (a month or a day)}: the withdrawal records, newest first. */
    private JsonElement withdrawList(JsonObject body, RecordedRequest request) {
        String storeId = text(body, "storeId");
        Wallet wallet = wallet(storeId);
        String date = date(body, "date");
        List<JsonObject> rows = new ArrayList<>();
        for (int i = wallet.withdrawals.size() - 1; i >= 0; i--) {
            Withdrawal w = wallet.withdrawals.get(i);
            if (w.createTime.startsWith(date)) {
                JsonObject row = new JsonObject();
                row.addProperty("type", w.type);
                row.addProperty("nike_name", w.nickName);
                row.addProperty("bank_number", w.bankNumber);
                row.addProperty("amount", money(w.amount));
                row.addProperty("create_time", w.createTime);
                row.addProperty("storeUrl", state.stores.get(storeId).storeLogo);
                rows.add(row);
            }
        }
        JsonObject data = new JsonObject();
        data.add("dealList", page(rows, body, data));
        return data;
    }

    /*================== bank cards ==================*/

    /** A few card BINs of the banks, for the bank name a card number shows. */
    private static final String[][] BANKS = {
            {"622202", "中国工商银行"}, {"621226", "中国工商银行"}, {"622700", "中国建设银行"},
            {"621700", "中国建设银行"}, {"622848", "中国农业银行"}, {"621661", "中国银行"},
            {"622588", "招商银行"}, {"621483", "招商银行"}, {"622262", "交通银行"},
    };

    /** {id}: the store's cards. */
    private JsonElement bankList(JsonObject body, RecordedRequest request) {
        String storeId = text(body, "id");
        JsonArray list = new JsonArray();
        for (Card card : wallet(storeId).cards) {
            JsonObject row = new JsonObject();
            row.addProperty("id", card.id);
            row.addProperty("bId", card.id);
            row.addProperty("bank_name", card.bankName);
            row.addProperty("bank_number", mask(card.number));
            row.addProperty("sid", storeId);
            list.add(row);
        }
        JsonObject data = new JsonObject();
        data.add("sbList", list);
        return data;
    }

    /** {id, phone, sort, bankCard}: sort 1 checks the card number and answers its bank; sort 2 binds that
     * card with the reserved phone, which must have got an SMS code. The store must be certified. */
    private JsonElement bindBank(JsonObject body, RecordedRequest request) {
        String storeId = text(body, "id");
        Wallet wallet = wallet(storeId);
        if (state.stores.get(storeId).certification != 2) {
            throw new PlatformServer.Refusal("请先完成商铺认证");
        }
        String number = text(body, "bankCard").replace(" ", "");
        if (!luhn(number)) {
            throw new PlatformServer.Refusal("请输入正确的银行卡号");
        }
        for (Card card : wallet.cards) {
            if (card.number.equals(number)) {
                throw new PlatformServer.Refusal("该银行卡已绑定");
            }
        }
        String bankName = "银联卡";
        for (String[] bank : BANKS) {
            bankName = number.startsWith(bank[0]) ? bank[1] : bankName;
        }
        String sort = text(body, "sort");
        JsonObject data = new JsonObject();
        if ("1".equals(sort)) {
            wallet.checkedCard = number;
        } else if ("2".equals(sort)) {
            if (!number.equals(wallet.checkedCard)) {
                throw new PlatformServer.Refusal("请先填写银行卡号");
            }
            String phone = mobile(body);
            verifySms(body, phone);
            Card card = new Card();
            card.id = state.nextId();
            card.number = number;
            card.bankName = bankName;
            wallet.cards.add(card);
            wallet.checkedCard = null;
            state.smsUsed(phone);
        } else {
            throw new PlatformServer.Refusal("请求参数错误");
        }
        data.addProperty("bank_name", bankName);
        return data;
    }

    /** {id, bandId}: unbinds one of the store's cards. */
    private JsonElement unbindBank(JsonObject body, RecordedRequest request) {
        Wallet wallet = wallet(text(body, "id"));
        Card card = card(wallet, text(body, "bandId"));
        if (card == null) {
            throw new PlatformServer.Refusal("银行卡不存在");
        }
        wallet.cards.remove(card);
        return new JsonObject();
    }

    /*================== the withdrawal password ==================*/

    /** {id, withdrawPwd}: sets the first password. */
    private JsonElement setPwd(JsonObject body, RecordedRequest request) {
        Wallet wallet = wallet(text(body, "id"));
        if (wallet.pwd != null) {
            throw new PlatformServer.Refusal("已设置提现密码");
        }
        wallet.pwd = newPwd(body, "withdrawPwd");
        return new JsonObject();
    }

    /** {id, phone, code, withdrawPwd (the old one), newWithdrawPwd}: the store's phone with an SMS code. */
    private JsonElement resetPwd(JsonObject body, RecordedRequest request) {
        String storeId = text(body, "id");
        Wallet wallet = wallet(storeId);
        if (wallet.pwd == null) {
            throw new PlatformServer.Refusal("请先设置提现密码");
        }
        if (!wallet.pwd.equals(text(body, "withdrawPwd"))) {
            throw new PlatformServer.Refusal("原密码错误");
        }
        String pwd = newPwd(body, "newWithdrawPwd");
        state.smsUsed(storePhone(body, storeId));
        wallet.pwd = pwd;
        return new JsonObject();
    }

    /** {id, phone, code, withdrawPwd}: a new password, on the store's phone with an SMS code. */
    private JsonElement forgetPwd(JsonObject body, RecordedRequest request) {
        String storeId = text(body, "id");
        Wallet wallet = wallet(storeId);
        String pwd = newPwd(body, "withdrawPwd");
        state.smsUsed(storePhone(body, storeId));
        wallet.pwd = pwd;
        return new JsonObject();
    }

    /*================== helpers ==================*/

    private Wallet wallet(String storeId) {
        Wallet wallet = wallets.wallet(storeId);
        if (wallet == null) {
            throw new PlatformServer.Refusal("店铺不存在");
        }
        return wallet;
    }

    private static Card card(Wallet wallet, String id) {
        for (Card card : wallet.cards) {
            if (card.id.equals(id)) {
                return card;
            }
        }
        return null;
    }

    /** The deals of the wallet whose time starts with date ("" all) and that pass the filter, newest first. */
    private static List<Deal> deals(Wallet wallet, String date, Predicate<Deal> filter) {
        List<Deal> list = new ArrayList<>();
        for (int i = wallet.deals.size() - 1; i >= 0; i--) {
            Deal deal = wallet.deals.get(i);
            if (deal.createTime.startsWith(date) && filter.test(deal)) {
                list.add(deal);
            }
        }
        return list;
    }

    private static List<Deal> filter(List<Deal> deals, Predicate<Deal> filter) {
        List<Deal> list = new ArrayList<>();
        for (Deal deal : deals) {
            if (filter.test(deal)) {
                list.add(deal);
            }
        }
        return list;
    }

    private static BigDecimal sum(List<Deal> deals) {
        BigDecimal sum = BigDecimal.ZERO;
        for (Deal deal : deals) {
            sum = sum.add(deal.amount);
        }
        return sum;
    }

    /** The deal rows of WalletIndexResult, AmtCommissionResult and TotalAmtResult; status 0 income, 1 expense. */
    private static List<JsonObject> dealList(String storeId, List<Deal> deals) {
        List<JsonObject> rows = new ArrayList<>();
        for (Deal deal : deals) {
            JsonObject row = new JsonObject();
            row.addProperty("id", deal.id);
            row.addProperty("sid", storeId);
            row.addProperty("goodsName", deal.title);
            row.addProperty("imageUrl", deal.imageUrl);
            row.addProperty("pay_money", money(deal.amount));
            row.addProperty("pay_type", deal.type);
            row.addProperty("status", deal.expense ? 1 : 0);
            row.addProperty("create_time", deal.createTime);
            rows.add(row);
        }
        return rows;
    }

    /** The page pageNumber of the rows; puts currentPage, pageSize, totalCount and totalPage into data. */
    private static JsonArray page(List<JsonObject> rows, JsonObject body, JsonObject data) {
        int pageNumber = PlatformServer.pageNumber(body);
        JsonArray page = new JsonArray();
        for (int i = (pageNumber - 1) * PAGE_SIZE; i < Math.min(rows.size(), pageNumber * PAGE_SIZE); i++) {
            page.add(rows.get(i));
        }
        data.addProperty("currentPage", pageNumber);
        data.addProperty("pageSize", PAGE_SIZE);
        data.addProperty("totalCount", rows.size());
        data.addProperty("totalPage", (rows.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        return page;
    }

    /** A date filter: "" (all), a month yyyy-MM or a day yyyy-MM-dd. */
    private static String date(JsonObject body, String key) {
        String date = text(body, key);
        if (!date.matches("(\\d{4}-\\d{2}(-\\d{2})?)?")) {
            throw new PlatformServer.Refusal("日期格式错误");
        }
        return date;
    }

    private static String money(BigDecimal amount) {
        return amount.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String mask(String number) {
        return "**** **** **** " + number.substring(number.length() - 4);
    }

    private static boolean luhn(String number) {
        if (!number.matches("\\d{16,19}")) {
            return false;
        }
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            sum += i % 2 == 0 ? digit : digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
        }
        return sum % 10 == 0;
    }

    /** The withdrawal password: six digits. */
    private static String newPwd(JsonObject body, String key) {
        String pwd = text(body, key);
        if (!pwd.matches("\\d{6}")) {
            throw new PlatformServer.Refusal("请输入6位数字密码");
        }
        return pwd;
    }

    private static String mobile(JsonObject body) {
        String phone = text(body, "phone");
        if (!phone.matches("1\\d{10}")) {
            throw new PlatformServer.Refusal("请输入正确的手机号");
        }
        return phone;
    }

    /** The request's phone, which must be the store's and have passed the SMS step. */
    private String storePhone(JsonObject body, String storeId) {
        String phone = mobile(body);
        if (!phone.equals(state.stores.get(storeId).phone)) {
            throw new PlatformServer.Refusal("手机号与账号不一致");
        }
        verifySms(body, phone);
        return phone;
    }

    private void verifySms(JsonObject body, String phone) {
        if (state.lastSmsCode(phone) == null) {
            throw new PlatformServer.Refusal("请先获取验证码");
        }
        if (!state.smsVerified(phone, text(body, "code"))) {
            throw new PlatformServer.Refusal("验证码错误");
        }
    }
}
