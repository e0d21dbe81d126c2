/*
 * Sends one string to a service as a single call and leaves the outcome to a callback object.
 * doExecute writes a zzad built around this call, then the string, into a parcel from the service
 * proxy, and passes it on with code 2. A failure becomes a zzai with a null second value.
 */
package com.google.android.gms.internal.auth;

import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;

import com.google.android.gms.auth.account.zze;

final class zzae extends BaseImplementation.ApiMethodImpl {
    final String zza;

    public zzae(zzal owner, Api api, GoogleApiClient apiClient, String value) {
        super(api, apiClient);
        this.zza = value;
    }

    @Override
    public final void doExecute(Api.AnyClient client) throws android.os.RemoteException {
        zze service = (zze) ((zzam) client).getService();
        zzad callbacks = new zzad(this);
        String value = zza;
        zza proxy = (com.google.android.gms.auth.account.zzc) service;
        Parcel parcel = proxy.zza();
        // The zzad goes in before the string, and a parcel is read back in the order it was
        // written.
        zzc.zze(parcel, callbacks);
        parcel.writeString(value);
        proxy.zzc(2, parcel);
    }

    @Override
    public final Result createFailedResult(Status status) {
        return new zzai(status, null);
    }
}
