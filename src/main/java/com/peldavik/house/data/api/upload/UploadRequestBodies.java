/*
 * Builds an OkHttp request body that streams a file and reports upload progress to an RxJava
 * emitter while OkHttp writes it.
 */
package com.peldavik.house.data.api.upload;

import java.io.File;
import java.io.IOException;

import io.reactivex.ObservableEmitter;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

/**
 * 带上传进度的请求体
 */
public final class UploadRequestBodies {

    private static final int SEGMENT_SIZE = 8192;

    private UploadRequestBodies() {
    }

    /**
     * The file is written in 8 KB segments. After each segment an incomplete UploadStatus with the
     * percent written so far goes to the emitter; the complete status is left to the caller.
     */
    public static RequestBody create(final MediaType mediaType, final File file, final ObservableEmitter<UploadStatus> emitter) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return mediaType;
            }

            @Override
            public long contentLength() {
                return file.length();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                // total is the file length; a length of 0 makes every step count as 100 percent,
                // which is emitted once because repeated values are skipped.
                long total = contentLength();
                long written = 0;
                int lastPercent = -1;
                try (Source source = Okio.source(file)) {
                    Buffer buffer = new Buffer();
                    long read;
                    // A read may return fewer than 8192 bytes; sink.write drains exactly that
                    // many, so the reused buffer starts each pass empty.
                    while ((read = source.read(buffer, SEGMENT_SIZE)) != -1) {
                        sink.write(buffer, read);
                        written += read;
                        // Example: a 20000-byte file read as 8192, 8192 and 3616 bytes gives 40,
                        // 81 and 100, each sent once.
                        int percent = total > 0 ? (int) (written * 100 / total) : 100;
                        // Once the emitter is disposed no status is emitted, but the file is still
                        // written to the end.
                        if (percent != lastPercent && !emitter.isDisposed()) {
                            lastPercent = percent;
                            UploadStatus status = new UploadStatus();
                            status.setPercent(percent + "%");
                            emitter.onNext(status);
                        }
                    }
                }
            }
        };
    }
}
