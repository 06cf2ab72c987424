/*
 * A property reference that reads the token from a TokenModel.
 */
package club.zenvotor.yiguan.utils

import club.zenvotor.yiguan.data.net.model.TokenModel

internal val uploadTokenGetter = TokenModel::token
