/*
 * Stand-in for the smart-terminal API ru.garvera.framework.core.IntegrationManagerFuture (not served by any registry): a plain stand-in of the
 * calls the app makes, answering as a device with no smart-terminal system does.
 */
package ru.garvera.framework.core;

public interface IntegrationManagerFuture {
    Result getResult();

    class Result {
        public enum Type { OK, ERROR }

        public static class Error {
            private final String message;
            private final int code;

            public Error(String message, int code) {
                this.message = message;
                this.code = code;
            }

            public String getMessage() { return message; }
            public int getCode() { return code; }
        }

        private final Type type;
        private final Error error;

        public Result(Type type, Error error) {
            this.type = type;
            this.error = error;
        }

        public Type getType() { return type; }
        public Error getError() { return error; }

        /** What every command gets here: there is no terminal system to carry it out. */
        public static Result noTerminal() {
            return new Result(Type.ERROR, new Error("No smart-terminal system on this device", -1));
        }
    }
}
