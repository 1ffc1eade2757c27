/*
 * Wraps a CostComparisonList and hands out five cost entries by fixed position in its list: index
 * 0 for agency, 1 for mortgage, 2 for assess, 3 for loan entrust and 4 for transfer.
 */
package com.peldavik.house.data.model;

public class CostBean {
    private CostComparisonList mList;

    private CostComparisonList.CostComparisonEntity agencyCost;
    private CostComparisonList.CostComparisonEntity MortgageCost;
    private CostComparisonList.CostComparisonEntity assessCost;
    private CostComparisonList.CostComparisonEntity loanEntrustCost;
    private CostComparisonList.CostComparisonEntity transferCost;

    /**
     * Private, so every instance must come through the list constructor.
     */
    private CostBean() {
    }

    public CostBean(CostComparisonList list) {
        // A null list leaves mList null, so any later getter call throws NullPointerException.
        if (list == null)
            return;
        this.mList = list;
    }

    public CostComparisonList.CostComparisonEntity getAgencyCost() {
        return mList.getCostComparison().get(0);
    }

    public CostComparisonList.CostComparisonEntity getAssessCost() {
        return mList.getCostComparison().get(2);
    }

    public CostComparisonList.CostComparisonEntity getLoanEntrustCost() {
        return mList.getCostComparison().get(3);
    }

    public CostComparisonList.CostComparisonEntity getMortgageCost() {
        return mList.getCostComparison().get(1);

    }

    /**
     * get(4) needs at least five entries; with fewer, this getter throws
     * IndexOutOfBoundsException.
     */
    public CostComparisonList.CostComparisonEntity getTransferCost() {
        return mList.getCostComparison().get(4);
    }
}
