package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.Parcel;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.b_2;
import com.google.android.gms.common.api.i_2;
import com.google.android.gms.common.api.internal.d_2;
import com.google.android.gms.common.api.o_2;
import com.google.android.gms.common.api.s_2;

import transferservice.TransferService;
import transferservice.TransferServiceProxy;

/**
 * Sends an Account to the service as transaction code 3. Its result arrives through the callbacks
 * object.
 */
final class zzag extends d_2 {
    final Account zza;

    public zzag(zzal owner, i_2 clientKey, o_2 statusExceptionMapper, Account account) {
        super(clientKey, statusExceptionMapper);
        this.zza = account;
    }

    @Override
    public final void doExecute(b_2 client) {
        TransferService service = (TransferService) ((zzam) client).getService();
        zzaf callbacks = new zzaf(this);
        Account account = zza;
        zza proxy = (TransferServiceProxy) service;
        Parcel parcel = proxy.zza();
        // Parcel contents are read by position, so the callbacks go first and the account after
        // them, as in zzae.
        zzc.zze(parcel, callbacks);
        zzc.zzd(parcel, account);
        proxy.zzc(3, parcel);
    }

    @Override
    public final s_2 createFailedResult(Status status) {
        return new zzak(status);
    }
}
