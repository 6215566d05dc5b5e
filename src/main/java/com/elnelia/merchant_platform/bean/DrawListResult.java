/*
 * Holds one page of withdrawal records for an expandable node list. totalPage bounds the paging,
 * each DealListBean is a top row, and its detail rows are ChildNodeBean nodes.
 */
package com.elnelia.merchant_platform.bean;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import java.util.List;

/**
 * One page of withdrawal records (store/selectWithdrawPage).
 */
public class DrawListResult {
    public int totalPage;
    public List<DealListBean> dealList;

    public int getTotalPage() {
        return totalPage;
    }

    public List<DealListBean> getDealList() {
        return dealList;
    }

    /**
     * A record row of the node list; childNode holds its expanded detail rows.
     */
    public static class DealListBean extends BaseExpandNode {
        public String nike_name;
        public String bank_number;
        public String create_time;
        public String amount;
        public String storeUrl;
        public int type;
        /**
         * This class does not fill it; getChildNode returns whatever setChildNode last stored, so
         * the row has no detail rows until that is called.
         */
        public List<BaseNode> childNode;

        public String getNike_name() {
            return nike_name;
        }

        public void setNike_name(String nike_name) {
            this.nike_name = nike_name;
        }

        public String getBank_number() {
            return bank_number;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getAmount() {
            return amount;
        }

        public String getStoreUrl() {
            return storeUrl;
        }

        public int getType() {
            return type;
        }

        public void setChildNode(List<BaseNode> childNode) {
            this.childNode = childNode;
        }

        /**
         * Overrides the node contract, so the list's expand logic reads the stored detail rows.
         */
        @Override
        public List<BaseNode> getChildNode() {
            return childNode;
        }

        /**
         * A detail row carries a single amount string.
         */
        public static class ChildNodeBean extends BaseNode {
            public String amt;

            public String getAmt() {
                return amt;
            }

            public void setAmt(String amt) {
                this.amt = amt;
            }

            /**
             * A detail row has no children.
             */
            @Override
            public List<BaseNode> getChildNode() {
                return null;
            }
        }
    }
}
