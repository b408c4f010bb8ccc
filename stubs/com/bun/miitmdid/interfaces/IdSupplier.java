// Stand-in for the MSA OAID SDK (com.bun.miitmdid, not served): the device ids it hands out.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
