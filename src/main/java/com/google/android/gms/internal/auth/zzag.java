/*
 * Sends one Account to a service as a single call. doExecute writes a zzaf built around this call,
 * then the account, into a parcel from the service proxy, and passes it on with code 3. A failure
 * becomes a zzak holding the status.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.internal.BaseImplementation;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;

import com.google.android.gms.auth.account.zze;

final class zzag extends BaseImplementation.ApiMethodImpl {
    final Account zza;

    public zzag(zzal owner, Api api, GoogleApiClient apiClient, Account account) {
        super(api, apiClient);
        this.zza = account;
    }

    @Override
    public final void doExecute(Api.AnyClient client) throws android.os.RemoteException {
        zze service = (zze) ((zzam) client).getService();
        zzaf callbacks = new zzaf(this);
        Account account = zza;
        zza proxy = (com.google.android.gms.auth.account.zzc) service;
        Parcel parcel = proxy.zza();
        zzc.zze(parcel, callbacks);
        zzc.zzd(parcel, account);
        // No result is set here, so the zzaf, which holds this call, is the only path shown by
        // which an outcome can reach it.
        proxy.zzc(3, parcel);
    }

    @Override
    public final Result createFailedResult(Status status) {
        return new zzak(status);
    }
}
