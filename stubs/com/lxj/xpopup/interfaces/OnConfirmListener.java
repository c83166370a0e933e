// Stand-in for XPopup's confirm callback (the XPopup library is not on Maven Central).
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
