// Stand-in for Rong IM 2.x IMLib (io.rong.imlib.model.Message): a received chat message; the app
// only passes it on.
package io.rong.imlib.model;

public class Message {
}
