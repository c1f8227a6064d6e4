// Stand-in for Tuya's home-page bundle: logic blocks, device-list client and menu services over the in-memory homes.
package com.tuya.smart.homepage.common.block.base;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.tuya.smart.homepage.api.BaseLogicBlock;

/** A logic block whose results are published as LiveData. */
public abstract class ObservableBaseLogicBlock<T> extends BaseLogicBlock {
    private final MutableLiveData<T> data = new MutableLiveData<>();

    public ObservableBaseLogicBlock(LifecycleOwner lifecycleOwner, String name) {
        super(lifecycleOwner, name);
    }

    protected void dispatchDataChange(T value) {
        data.setValue(value);
    }

    public LiveData<T> getData() {
        return data;
    }
}
