/*
 * Fetches one page of feedback letters for a channel, using score as the paging cursor, and maps
 * the response to a list of LetterModel through ResponseMapper.
 */
package club.zenvotor.yiguan.ui.activities.feedback.usecase;

import club.zenvotor.yiguan.data.net.ResponseMapper;
import club.zenvotor.yiguan.data.net.model.LetterModel;
import club.zenvotor.yiguan.domain.interactor.UseCase;

import io.reactivex.Observable;

import java.util.List;

public class LoadLettersUseCase extends UseCase {
    @Override
    public Observable buildObservable(Object object) {
        return fetchLetters((LoadParams) object);
    }

    public Observable<List<LetterModel>> fetchLetters(LoadParams params) {
        return api.listFeedback(params.channel, params.score).map(new ResponseMapper<>());
    }

    public static class LoadParams {
        public int channel;
        /**
         * Score of the last letter already loaded; null asks for the first page.
         */
        public String score;

        public LoadParams(int channel, String score) {
            this.channel = channel;
            this.score = score;
        }
    }
}
