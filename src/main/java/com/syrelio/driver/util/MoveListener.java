/*
 * Receives the reordered passenger list after each accepted move step in ItemTouchCallBack.
 */
package com.syrelio.driver.util;

import com.syrelio.driver.data.entity.DetailPasListEntity;

import java.util.List;

/**
 * @describe MoveListener
 */

public interface MoveListener {
    void onItemsMoved(List<DetailPasListEntity.ListPasInfoBean> movedItems);
}
