/*
 * OkHttp interceptor that reports download progress for requests tagged with a download-id header.
 * After the call proceeds, a tagged response that has a body gets that body replaced by a
 * ProgressBody. ProgressBody keeps the type and length but counts bytes as the caller reads them.
 * Each read posts a DownloadStatus to RxBus with the id, the bytes read so far and the content
 * length.
 */
package com.peldavik.house.data.api.interceptor;

import com.peldavik.house.data.model.DownloadStatus;

import java.io.IOException;

import bus.RxBus;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSource;
import okio.ForwardingSource;
import okio.Okio;
import okio.Source;

/**
 * 下载进度拦截：带 download-id 请求头的响应在读取时通过 RxBus 发出 DownloadStatus
 */
public class DownloadProgressInterceptor implements Interceptor {

    public static final String HEADER_DOWNLOAD_ID = "download-id";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Response response = chain.proceed(request);
        // The header is read from the request, so the request is sent unchanged and only its
        // response is wrapped; untagged or bodiless responses pass through as they are.
        String downloadId = request.header(HEADER_DOWNLOAD_ID);
        if (downloadId == null || response.body() == null) {
            return response;
        }
        return response.newBuilder()
                .body(new ProgressBody(downloadId, response.body()))
                .build();
    }

    private static class ProgressBody extends ResponseBody {
        private final String downloadId;
        private final ResponseBody body;
        private BufferedSource source;

        ProgressBody(String downloadId, ResponseBody body) {
            this.downloadId = downloadId;
            this.body = body;
        }

        @Override
        public MediaType contentType() {
            return body.contentType();
        }

        @Override
        public long contentLength() {
            return body.contentLength();
        }

        @Override
        public BufferedSource source() {
            // Built once and cached, so repeated source() calls share one counting stream and the
            // running total is not reset.
            if (source == null) {
                source = Okio.buffer(track(body.source()));
            }
            return source;
        }

        private Source track(Source source) {
            return new ForwardingSource(source) {
                long read = 0;

                @Override
                public long read(Buffer sink, long byteCount) throws IOException {
                    long count = super.read(sink, byteCount);
                    // A count of -1 marks the end of the stream and posts nothing, and
                    // contentLength may be -1 when the length is unknown. Example: reads of 8192,
                    // 8192 and 3616 bytes post 8192, 16384 and 20000.
                    if (count != -1) {
                        read += count;
                        RxBus.getInstance().post(new DownloadStatus(downloadId, read, contentLength()));
                    }
                    return count;
                }
            };
        }
    }
}
