/*
 * Sends one feedback letter and emits the server's LetterModel. Type 2 treats content as a local
 * image path and chains three steps: fetch an upload token, decode and upload the image under a
 * random key, then post the letter with that key as its content. Every other type posts content
 * directly. A failure in any step ends the chain with onError, which reaches the caller's
 * observer.
 */
package club.zenvotor.yiguan.ui.activities.feedback.usecase;

import android.graphics.Bitmap;

import club.zenvotor.yiguan.data.net.ResponseMapper;
import club.zenvotor.yiguan.data.net.model.LetterModel;
import club.zenvotor.yiguan.data.net.model.Photo;
import club.zenvotor.yiguan.data.net.model.TokenModel;
import club.zenvotor.yiguan.domain.interactor.UseCase;
import club.zenvotor.yiguan.library.util.BitmapUtil;
import club.zenvotor.yiguan.library.util.PhotoUtil;

import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadOptions;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.UUID;

import org.json.JSONObject;

public class SendLetterUseCase extends UseCase {
    @Override
    public Observable buildObservable(Object object) {
        return sendLetter((SendParams) object);
    }

    /**
     * Type 1 and the fall-through branch make the same call; only type 2 needs the upload chain.
     */
    public Observable<LetterModel> sendLetter(SendParams params) {
        // 1text, 2images
        if (params.type == 1) {
            return api.addFeedback(params.channel, params.type, params.content)
                    .map(new ResponseMapper<>());
        } else if (params.type == 2) {
            return uploadPhotoThenSend(params);
        } else {
            return api.addFeedback(params.channel, params.type, params.content)
                    .map(new ResponseMapper<>());
        }
    }

    private Observable<LetterModel> uploadPhotoThenSend(SendParams params) {
        Photo photo = new Photo();

        // Unwraps the token response through ResponseMapper, then reduces the TokenModel to its
        // token string.
        Observable<String> tokenQ =
                api.getPhotoUploadToken()
                        .map(new ResponseMapper<>())
                        .map(
                                new Function() {
                                    @Override
                                    public Object apply(Object o) throws Exception {
                                        return extractToken((TokenModel) o);
                                    }

                                    public String extractToken(TokenModel tokenModel)
                                            throws Exception {
                                        return tokenModel.getToken();
                                    }
                                });
        // The token request is subscribed on the io scheduler; the decode and upload inside
        // flatMap run on whichever thread emits the token.
        Observable<String> urlQ =
                tokenQ.subscribeOn(Schedulers.io())
                        .flatMap(
                                new Function() {
                                    @Override
                                    public Object apply(Object o) throws Exception {
                                        return uploadPhoto((String) o);
                                    }

                                    public Observable<String> uploadPhoto(String token) throws Exception {
                                        // Here content is the local file path; the decoded bitmap
                                        // supplies the width and height recorded on photo and is
                                        // also the data that gets uploaded.
                                        Bitmap bitmap =
                                                BitmapUtil.decodeFile(params.content);
                                        // A random UUID becomes the storage key, so separate
                                        // uploads get separate keys.
                                        String key = UUID.randomUUID().toString();
                                        photo.setWidth(bitmap.getWidth());
                                        photo.setHeight(bitmap.getHeight());
                                        photo.setKey(key);

                                        // observeOn moves delivery of the upload result onto the
                                        // io scheduler before the letter is posted.
                                        return uploadImage(bitmap, key, token)
                                                .observeOn(Schedulers.io());
                                    }
                                });

        return urlQ.flatMap(
                new Function() {
                    @Override
                    public Object apply(Object o) throws Exception {
                        // The string received is the key emitted by uploadImage, and it is posted
                        // as the letter's content with type 2.
                        return sendWithImageUrl((String) o);
                    }

                    public ObservableSource<LetterModel> sendWithImageUrl(String imageUrl)
                            throws Exception {
                        return api.addFeedback(
                                        params.channel, params.type, imageUrl)
                                .map(new ResponseMapper<>());
                    }
                });
    }

    /**
     * Wraps the callback-based upload in an Observable: the bitmap is compressed by BitmapUtil
     * with 90, uploaded under key with token, and the completion handler emits the key on success
     * or an error otherwise.
     */
    private static Observable<String> uploadImage(Bitmap bitmap, String key, String token) {
        return Observable.create(
                new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                        PhotoUtil.upload(
                                BitmapUtil.compress(bitmap, 90),
                                key,
                                token,
                                new UpCompletionHandler() {
                                    @Override
                                    public void complete(
                                            String key, ResponseInfo info, JSONObject response) {
                                        // A null info and one that is not OK both count as
                                        // failure; the error message is info's text, or a fixed
                                        // message when info is null.
                                        if (info != null && info.isOK()) {
                                            emitter.onNext(key);
                                        } else {
                                            String error =
                                                    info == null
                                                            ? "qi niu upload response info == null"
                                                            : info.toString();

                                            // Skipped once the subscriber has disposed, since
                                            // RxJava would otherwise pass the error to its global
                                            // error handler as undeliverable.
                                            if (!emitter.isDisposed()) {
                                                emitter.onError(
                                                        new RuntimeException(error));
                                            }
                                        }
                                    }
                                },
                                new UploadOptions(
                                        null,
                                        null,
                                        false,
                                        new UpProgressHandler() {
                                            // Progress updates are received and ignored.
                                            @Override
                                            public void progress(String key, double percent) {}
                                        },
                                        null));
                    }
                });
    }

    /**
     * Fields are public and set once by the constructor; content holds the text, the diary id or
     * the local image path, depending on type.
     */
    public static class SendParams {
        public int type;
        public int channel;
        public String content;

        /**
         * The argument order is channel then type, the reverse of the field declarations.
         */
        public SendParams(int channel, int type, String content) {
            this.channel = channel;
            this.type = type;
            this.content = content;
        }
    }
}
