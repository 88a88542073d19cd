/*
 * An RxJava Func1 singleton for a map step: it passes the incoming ComplainVO list to
 * OrderComplainPresenter.assertSelected, then returns that same list.
 */
package com.syrelio.driver.module.order.complain;

import com.syrelio.driver.module.vo.ComplainVO;

import java.util.List;

import rx.functions.Func1;

public final class ComplainListMapper implements Func1<List<ComplainVO>, List<ComplainVO>> {
    public static final ComplainListMapper instance = new ComplainListMapper();
    private ComplainListMapper() {}

    @Override
    public List<ComplainVO> call(List<ComplainVO> reasons) {
        OrderComplainPresenter.assertSelected(reasons);
        return reasons;
    }
}
