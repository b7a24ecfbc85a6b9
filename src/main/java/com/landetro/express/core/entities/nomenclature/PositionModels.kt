package com.landetro.express.core.entities.nomenclature
