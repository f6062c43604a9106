// Stand-in for Rong IM 2.x IMLib (io.rong.imlib.model.Conversation): the conversation type the
// app names in its conversation-list URI.
package io.rong.imlib.model;

public class Conversation {

    public enum ConversationType {
        CUSTOMER_SERVICE("customer_service");

        private final String name;

        ConversationType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }
}
