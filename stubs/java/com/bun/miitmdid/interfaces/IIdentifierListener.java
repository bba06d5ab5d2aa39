// Stand-in for the device identifier (OAID) SDK's listener: receives whether ids are supported and the supplier.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
