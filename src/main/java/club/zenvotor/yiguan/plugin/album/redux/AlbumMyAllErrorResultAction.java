/*
 * A ReKotlin action with no fields, so reducers can recognise it only by its type.
 */
package club.zenvotor.yiguan.plugin.album.redux;

import kotlin.Metadata;
import org.rekotlin.Action;

@Metadata
public final class AlbumMyAllErrorResultAction implements Action {

}
