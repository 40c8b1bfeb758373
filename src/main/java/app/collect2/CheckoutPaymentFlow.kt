package app.collect2
