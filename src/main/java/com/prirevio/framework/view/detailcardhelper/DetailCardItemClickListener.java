/*
 * Click callback that receives a DetailCard and a FileBean; by default it does nothing.
 */
package com.prirevio.framework.view.detailcardhelper;

import com.prirevio.framework.model.FileBean;

public interface DetailCardItemClickListener {
    default void onDetailCardItemClick(DetailCard detailCard, FileBean fileBean){}
}
