/*
 * Thin starter for HttpAsync: each startAsync call builds a new task with the current callback and
 * runs it with the given parameters, because an AsyncTask instance can execute only once.
 */
package com.fenronix.network;

import android.content.Context;

public class AsyncContro {

    private Context ctx;
    private NetCallBack call;

    public AsyncContro(NetCallBack call)
    {
        this.call=call;
    }
    public AsyncContro()
    {

    }

    public void setCall(NetCallBack call){
        this.call=call;
    }

    public void startAsync(String ... params)
    {
        HttpAsync httpAsycn=new HttpAsync(this.call);

        httpAsycn.execute(params);
    }
}
