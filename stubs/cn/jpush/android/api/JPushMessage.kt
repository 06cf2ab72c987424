// Stand-in for the JPush SDK's JPushMessage: the result of an alias, tag or mobile-number request.
package cn.jpush.android.api

class JPushMessage
