// Stand-in for Android-PickerView's ISelectTimeCallback: a time wheel moved.
package com.bigkoo.pickerview.listener;

public interface ISelectTimeCallback {
    void onTimeSelectChanged();
}
