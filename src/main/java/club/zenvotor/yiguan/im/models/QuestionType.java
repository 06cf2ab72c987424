/*
 * Question node codes, 1 leaf and 2 node, kept private and read through the getters on INSTANCE.
 */
package club.zenvotor.yiguan.im.models;

import kotlin.Metadata;

@Metadata
public final class QuestionType {
    private static final int leaf = 1;

    public static final QuestionType INSTANCE = new QuestionType();
    private static final int node = 2;

    private QuestionType() {
    }

    public final int getNode() {
        return node;
    }

    public final int getLeaf() {
        return leaf;
    }
}
