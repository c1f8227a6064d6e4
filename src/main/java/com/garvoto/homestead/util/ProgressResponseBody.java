/*
 * Wraps an OkHttp ResponseBody so that reading it reports progress to a listener. contentType and
 * contentLength pass straight through to the wrapped body. source builds one buffered source over
 * a ForwardingSource that counts bytes on each read and calls the listener with the running total,
 * the wrapped length and whether the end was reached.
 */
package com.garvoto.homestead.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

public class ProgressResponseBody extends ResponseBody {

    public static ChangeQuickRedirect changeQuickRedirect;

    private final ResponseBody responseBody;
    private final ProgressListener listener;
    /**
     * Built on the first source() call and reused, so the byte count keeps running across callers
     * instead of restarting.
     */
    private BufferedSource bufferedSource;

    public interface ProgressListener {
        /**
         * totalBytesCount is the wrapped contentLength, which OkHttp gives as -1 when the length
         * is unknown. done is true once a read returns -1.
         */
        void onProgress(long totalBytesRead, long totalBytesCount, boolean done);
    }

    public ProgressResponseBody(ResponseBody responseBody, ProgressListener listener) {
        this.responseBody = responseBody;
        this.listener = listener;
    }

    @Override
    public MediaType contentType() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4193, new Class[0], MediaType.class);
        if (result.isSupported) {
            return (MediaType) result.result;
        }
        return responseBody.contentType();
    }

    @Override
    public long contentLength() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4194, new Class[0], Long.TYPE);
        if (result.isSupported) {
            return ((Long) result.result).longValue();
        }
        return responseBody.contentLength();
    }

    @Override
    public BufferedSource source() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4195, new Class[0], BufferedSource.class);
        if (result.isSupported) {
            return (BufferedSource) result.result;
        }
        if (bufferedSource == null) {
            bufferedSource = Okio.buffer(source(responseBody.source()));
        }
        return bufferedSource;
    }

    private Source source(Source source) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{source}, this, changeQuickRedirect, false, 4196, new Class[]{Source.class}, Source.class);
        if (result.isSupported) {
            return (Source) result.result;
        }
        return new ForwardingSource(source) {
            public static ChangeQuickRedirect changeQuickRedirect;
            // Running total for this source, since each read only sees its own chunk.
            long totalBytesRead = 0L;

            @Override public long read(Buffer sink, long byteCount) throws IOException {
                PatchProxyResult result = PatchProxy.proxy(new Object[]{sink, new Long(byteCount)}, this, changeQuickRedirect, false, 4197, new Class[]{Buffer.class, Long.TYPE}, Long.TYPE);
                if (result.isSupported) {
                    return ((Long) result.result).longValue();
                }
                long bytesRead = super.read(sink, byteCount);
                // The end-of-stream value -1 is not added: reads of 8192, 8192 and then -1 report
                // 8192, 16384 and finally 16384 with done true.
                totalBytesRead += bytesRead != -1 ? bytesRead : 0;
                // Runs on whichever thread reads the body; listener must not be null.
                listener.onProgress(totalBytesRead, responseBody.contentLength(), bytesRead == -1);
                return bytesRead;
            }
        };
    }
}
