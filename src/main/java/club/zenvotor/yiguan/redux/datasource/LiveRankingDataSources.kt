/*
 * Supplies Paging DataSource factories for the live room lists: more live rooms, daily ranking,
 * weekly ranking and user contribution ranking. None of them takes parameters. Each create()
 * builds a new source that reads the current store state, so a source dropped after invalidation
 * is replaced by a fresh one.
 */
package club.zenvotor.yiguan.redux.datasource

import androidx.paging.DataSource
import club.zenvotor.yiguan.ui.adapters.ItemWrapper

fun moreAudioLiveFactory(): DataSource.Factory<Int, ItemWrapper> {
    return object : DataSource.Factory<Int, ItemWrapper>() {
        override fun create(): DataSource<Int, ItemWrapper> {
            return MoreAudioLiveDataSource()
        }
    }
}

fun audioLiveDailyRankingFactory(): DataSource.Factory<Int, ItemWrapper> {
    return object : DataSource.Factory<Int, ItemWrapper>() {
        override fun create(): DataSource<Int, ItemWrapper> {
            return DailyRankingDataSource()
        }
    }
}

fun audioLiveWeeklyRankingFactory(): DataSource.Factory<Int, ItemWrapper> {
    return object : DataSource.Factory<Int, ItemWrapper>() {
        override fun create(): DataSource<Int, ItemWrapper> {
            return WeeklyRankingDataSource()
        }
    }
}

fun liveUserContributionRankingFactory(): DataSource.Factory<Int, ItemWrapper> {
    return object : DataSource.Factory<Int, ItemWrapper>() {
        override fun create(): DataSource<Int, ItemWrapper> {
            return UserContributionDataSource()
        }
    }
}
